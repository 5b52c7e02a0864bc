/*
 * Describes one Safe Care plan being bought or changed: account, contact details, billing token,
 * service type, period and whether mobile protection is bundled. From the service type, period and
 * bundle flag it derives a display name, a store product id for a given market, a price and a
 * billing type. setPlan must run, or the item must come from a Parcel, before any of these. The
 * same holds for toString and writeToParcel, because each switches on or dereferences the enums,
 * and a null enum there throws NullPointerException. Parcel reading and writing share one field
 * order.
 */
package com.dorvira.alyac.database.types;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.license4.MarketHelper.MarketType;
import com.dorvira.alyac.database.AYBigTableBase;
import com.dorvira.alyac.safecare.R;
import com.dorvira.mobile.premium.protobuf.SafecareMessage$ServicePeriodType;
import com.dorvira.mobile.premium.protobuf.SafecareMessage$ServiceType;

public class AYSafeCareUpdateItem extends AYBigTableBase {
    private String accountId;
    private String accountName;
    private String userName;
    private String userPhone;
    private String token;
    private SafecareMessage$ServiceType serviceType;
    private SafecareMessage$ServicePeriodType  periodType;
    private boolean mobileIncluded;

    /**
     * Leaves both enums null; call setPlan before deriving anything.
     */
    public AYSafeCareUpdateItem() {
    }

    /**
     * Reads in the order writeToParcel writes; the enums come back from their protobuf numbers and
     * the bundle flag from a byte that is 1 when true.
     */
    public AYSafeCareUpdateItem(Parcel in) {
        accountId = in.readString();
        accountName = in.readString();
        userName = in.readString();
        userPhone = in.readString();
        token = in.readString();
        serviceType = SafecareMessage$ServiceType.valueOf(in.readInt());
        periodType = SafecareMessage$ServicePeriodType.valueOf(in.readInt());
        mobileIncluded = in.readByte() == 1;
    }

    public final String getDisplayName(Context context) {
        StringBuilder builder = new StringBuilder();

        // Only PREMIUM and SMARTPHONE add a name; any other type leaves the builder empty, so a
        // bundled plan would then start with the newline.
        switch (serviceType) {
            case PREMIUM:
                builder.append(context.getString(R.string.safe_care_type_premium));
                break;
            case SMARTPHONE:
                builder.append(context.getString(R.string.safe_care_type_phone));
                break;
        }

        // The bundle text goes on its own line after the service name.
        if (mobileIncluded) {
            String addMobileValue = context.getString(R.string.safe_care_purchase_result_add_mobile);
            builder.append("\n").append(addMobileValue);
        }

        return builder.toString();
    }

    /**
     * Google ids depend on period and service type; KT, LGT and SKT ids depend on service type
     * only. For example GOOGLE, REGULAR_YEAR, SMARTPHONE with mobile gives
     * safecare_smartphone__regular_year__with_mobile_alyac, while KT with the same plan gives
     * smart_care__mobile. A market not listed returns null.
     */
    public final String getStoreProductId(MarketType alYacStore) {
        switch (alYacStore) {
            case GOOGLE: {
                switch (periodType) {
                    case REGULAR_MONTH: {
                        switch (serviceType) {
                            case PREMIUM: {
                                return mobileIncluded ? "safecare_premium__regular_month__with_mobile_alyac" : "safecare_premium__regular_month";
                            }

                            case SMARTPHONE: {
                                return mobileIncluded ? "safecare_smartphone__regular_month__with_mobile_alyac" : "safecare_smartphone__regular_month";
                            }
                        }
                        break;
                    }

                    case REGULAR_YEAR: {
                        switch (serviceType) {
                            case PREMIUM: {
                                return mobileIncluded ? "safecare_premium__regular_year__with_mobile_alyac" : "safecare_premium__regular_year";
                            }

                            case SMARTPHONE: {
                                return mobileIncluded ? "safecare_smartphone__regular_year__with_mobile_alyac" : "safecare_smartphone__regular_year";
                            }
                        }
                        break;
                    }

                    case ONE_YEAR: {
                        switch (serviceType) {
                            case PREMIUM: {
                                return mobileIncluded ? "safecare_premium__one_year__with_mobile_alyac" : "safecare_premium__one_year";
                            }

                            case SMARTPHONE: {
                                return mobileIncluded ? "safecare_smartphone__one_year__with_mobile_alyac_1" : "safecare_smartphone__one_year";
                            }
                        }
                        break;
                    }
                }
            }
            // Other Google plans fall back to the KT product ids

            case KT: {
                switch (serviceType) {
                    case PREMIUM: {
                        return mobileIncluded ? "premium_care__mobile" : "premium_care";
                    }
                    case SMARTPHONE: {
                        return mobileIncluded ? "smart_care__mobile" : "smart_care";
                    }
                }
                // KT with a service type other than the two listed yields null.
                return null;
            }

            case LGT: {
                switch (serviceType) {
                    case PREMIUM: {
                        return mobileIncluded ? "Q04D11051441" : "Q04D11051440";
                    }
                    case SMARTPHONE: {
                        return mobileIncluded ? "Q04D11051439" : "Q04D11051438";
                    }
                }
            }

            case SKT: {
                switch (serviceType) {
                    case PREMIUM: {
                        return mobileIncluded ? "0910018276" : "0910018275";
                    }

                    case SMARTPHONE: {
                        return mobileIncluded ? "0910018274" : "0910018273";
                    }
                }
                return null;
            }
        }

        return null;
    }

    /**
     * Also clears the mobile bundle flag, which only the Parcel constructor in this class sets to
     * true.
     */
    public final void setPlan(SafecareMessage$ServiceType serviceType, SafecareMessage$ServicePeriodType periodType) {
        this.serviceType = serviceType;
        this.periodType = periodType;
        this.mobileIncluded = false;
    }

    public final void setToken(String value) {
        token = value;
    }

    public final void setUserContact(String name, String phone) {
        userName = name;
        userPhone = phone;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final void setAccount(String id, String accountName) {
        this.accountId = id;
        this.accountName = accountName;
    }

    public final String getAccountName() {
        return accountName;
    }

    public final String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getUserPhone() {
        return userPhone;
    }

    public final String getToken() {
        return token;
    }

    public final SafecareMessage$ServiceType getServiceType() {
        return serviceType;
    }

    public final SafecareMessage$ServicePeriodType getPeriodType() {
        return periodType;
    }

    public final boolean isMobileIncluded() {
        return mobileIncluded;
    }

    /**
     * Price comes from a fixed table per period and service type plus a bundle surcharge.
     * REGULAR_MONTH PREMIUM with mobile is 5900 + 500 = 6400. ONE_YEAR or REGULAR_YEAR SMARTPHONE
     * with mobile is 35640 + 4900 = 40540. Any other period returns 0.
     */
    public final int getPrice() {
        int price = 0;

        switch (periodType) {
            case REGULAR_MONTH:
                switch (serviceType) {
                    case SMARTPHONE: {
                        price = 3900;
                        break;
                    }

                    case PREMIUM: {
                        price = 5900;
                        break;
                    }
                }

                // The surcharge is added even when the service type matched neither case, giving
                // 500 alone.
                if (mobileIncluded) {
                    price += 500;
                }
                break;

            case ONE_YEAR:
            case REGULAR_YEAR:
                switch (serviceType) {
                    case SMARTPHONE:
                        price = 35640;
                        break;

                    case PREMIUM:
                        price = 53460;
                        break;
                }

                // Both yearly periods share this table and surcharge.
                if (mobileIncluded) {
                    price += 4900;
                }
                break;
        }

        return price;
    }

    /**
     * The two REGULAR periods map to "subs" and ONE_YEAR to "inapp"; any other period returns
     * null.
     */
    public final String getBillingType() {
        String billingType = null;

        switch (periodType) {
            case REGULAR_MONTH:
                billingType = "subs";
                break;

            case ONE_YEAR:
                billingType = "inapp";
                break;

            case REGULAR_YEAR:
                billingType = "subs";
                break;
        }

        return billingType;
    }

    @Override
    public String toString() {
        // Lists only contact and plan fields; account id, account name, token and the bundle flag
        // are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("userName : ").append(userName).append("\n");
        builder.append("userPhone : ").append(userPhone).append("\n");
        builder.append("serviceType : ").append(serviceType.name()).append("\n");
        builder.append("periodType : ").append(periodType.name()).append("\n");
        return builder.toString();
    }

    public static final Parcelable.Creator<AYSafeCareUpdateItem> CREATOR = new AYSafeCareUpdateItemCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // serviceType and periodType must be non-null because getNumber is called on each, and the
        // order must match the Parcel constructor.
        out.writeString(accountId);
        out.writeString(accountName);
        out.writeString(userName);
        out.writeString(userPhone);
        out.writeString(token);
        out.writeInt(serviceType.getNumber());
        out.writeInt(periodType.getNumber());
        out.writeByte(mobileIncluded ? (byte) 1 : 0);
    }
}
