/*
 * Binds the views of the security page card layout to typed fields, so callers reach each card,
 * label, list and ad container without repeated id lookups. Callers either hand an inflated root
 * to bind, or call an inflate method, which inflates the layout resource and then passes its root
 * to bind. bind looks up every required child by id in a fixed order and fails on the first one
 * absent. Only when all are found does it call the constructor, which stores each view in its
 * field. getRoot then exposes the root ConstraintLayout, as the ViewBinding contract requires.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.card.security.SecurityMainCardView;
import com.dorvira.alyac.user_interface.card.security.SecurityStorageCardView;
import com.dorvira.alyac.user_interface.card.security.SecuritySubCardView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomMainHeaderBarLayout;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the single view
 * tree it was built from; a new tree needs a new inflate or bind call.
 */
public final class FragmentSecurityPageCardLayoutBinding implements ViewBinding {

    /**
     * The layout's top view itself, not a child; bind casts the view it receives to
     * ConstraintLayout, so a root of any other type fails with a ClassCastException before this is
     * ever set.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout cardDorriVan;
    @NonNull
    public final LinearLayout cardSecurityNews;
    @NonNull
    public final ConstraintLayout clFSecurityPageClipboardRemove;
    @NonNull
    public final ConstraintLayout clFSecurityPageInternetRemove;
    /**
     * Custom view types such as this one are looked up exactly like platform widgets; the cast in
     * bind assumes the layout declares this id on a view of this class.
     */
    @NonNull
    public final CustomMainHeaderBarLayout customBarMain;
    @NonNull
    public final SecurityStorageCardView cvFSecurityPageAppManagement;
    @NonNull
    public final SecuritySubCardView cvFSecurityPageApplocker;
    @NonNull
    public final SecurityMainCardView cvFSecurityPageMain;
    @NonNull
    public final SecurityStorageCardView cvFSecurityPageStorageInfo;
    @NonNull
    public final SecuritySubCardView cvFSecurityPageWifi;
    /**
     * Like every other child field, this is non-null whenever a binding exists, because bind
     * throws instead of leaving a view unset.
     */
    @NonNull
    public final DisplayAdLayout displayAdLayout;
    @NonNull
    public final FrameLayout flFSecurityPageMagazine;
    @NonNull
    public final FrameLayout flFSecurityPageQuaneVia;
    @NonNull
    public final FrameLayout flFSecurityPageSomeoneWifiGo;
    /**
     * Receives the constructor's single unnumbered TextView argument; the numbered ones, starting
     * at textView2, go to the tv fields below.
     */
    @NonNull
    public final TextView innerSecurityTitle;
    @NonNull
    public final ImageView ivFSecurityClipboardRemove;
    @NonNull
    public final ImageView ivFSecurityInternetRemove;
    /**
     * Held as a nested binding rather than a view: bind finds the included layout's root and wraps
     * it with AdFreeBannerBinding.bind, so the banner's own children are reached through this
     * object.
     */
    @NonNull
    public final AdFreeBannerBinding layoutAlyacAdFreeBanner;
    @NonNull
    public final LinearLayout llVallaVik;
    @NonNull
    public final RecyclerView rvFSecurityPage;
    @NonNull
    public final ScrollView svBody;
    @NonNull
    public final TextView tvFSecurityPageAntivirus;
    @NonNull
    public final TextView tvFSecurityPageAppManagement;
    @NonNull
    public final TextView tvFSecurityPageClipboardRemoveDescription;
    @NonNull
    public final TextView tvFSecurityPageClipboardRemoveTitle;
    @NonNull
    public final TextView tvFSecurityPageFileCleaning;
    @NonNull
    public final TextView tvFSecurityPageDraleNo;
    @NonNull
    public final TextView tvFSecurityPageImageComparison;
    @NonNull
    public final TextView tvFSecurityPageInternetRemoveDescription;
    @NonNull
    public final TextView tvFSecurityPageInternetRemoveTitle;
    @NonNull
    public final TextView tvFSecurityPageBribeRel;
    @NonNull
    public final TextView tvFSecurityPageDalteNia;
    @NonNull
    public final TextView tvFSecurityPagePrivacy;
    @NonNull
    public final TextView tvFSecurityPageQuaneVia;
    @NonNull
    public final TextView tvFSecurityPageQuaneViaNew;
    @NonNull
    public final TextView tvFSecurityPageQshing;
    @NonNull
    public final TextView tvFSecurityPageSelveza;
    @NonNull
    public final TextView tvFSecurityPageStorageInfo;
    @NonNull
    public final TextView tvFSecurityPageUpdate;

    /**
     * Assigns purely by position. Many parameters share a type: nineteen TextViews, three
     * LinearLayouts, two of each card view class. So the argument order in bind must match this
     * list exactly, or views land in the wrong fields without any compile error.
     */
    public FragmentSecurityPageCardLayoutBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout,
                                                  LinearLayout linearLayout2, ConstraintLayout constraintLayout3,
                                                  ConstraintLayout constraintLayout4, CustomMainHeaderBarLayout customMainHeaderBarLayout,
                                                  SecurityStorageCardView securityStorageCardView, SecuritySubCardView securitySubCardView,
                                                  SecurityMainCardView securityMainCardView, SecurityStorageCardView securityStorageCardView2,
                                                  SecuritySubCardView securitySubCardView2, DisplayAdLayout displayAdLayout, FrameLayout frameLayout,
                                                  FrameLayout frameLayout2, FrameLayout frameLayout3, TextView textView, ImageView imageView,
                                                  ImageView imageView2, AdFreeBannerBinding alyacAdFreeBannerBinding, LinearLayout linearLayout3,
                                                  RecyclerView recyclerView, ScrollView scrollView, TextView textView2, TextView textView3, TextView textView4,
                                                  TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9,
                                                  TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14,
                                                  TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19) {
        this.rootView = constraintLayout;
        this.cardDorriVan = linearLayout;
        this.cardSecurityNews = linearLayout2;
        this.clFSecurityPageClipboardRemove = constraintLayout3;
        this.clFSecurityPageInternetRemove = constraintLayout4;
        this.customBarMain = customMainHeaderBarLayout;
        this.cvFSecurityPageAppManagement = securityStorageCardView;
        this.cvFSecurityPageApplocker = securitySubCardView;
        this.cvFSecurityPageMain = securityMainCardView;
        this.cvFSecurityPageStorageInfo = securityStorageCardView2;
        this.cvFSecurityPageWifi = securitySubCardView2;
        this.displayAdLayout = displayAdLayout;
        this.flFSecurityPageMagazine = frameLayout;
        this.flFSecurityPageQuaneVia = frameLayout2;
        this.flFSecurityPageSomeoneWifiGo = frameLayout3;
        this.innerSecurityTitle = textView;
        this.ivFSecurityClipboardRemove = imageView;
        this.ivFSecurityInternetRemove = imageView2;
        // Stores the nested binding built in bind, not the raw included view.
        this.layoutAlyacAdFreeBanner = alyacAdFreeBannerBinding;
        this.llVallaVik = linearLayout3;
        this.rvFSecurityPage = recyclerView;
        this.svBody = scrollView;
        // textView2 through textView19 map one-to-one onto the eighteen tv fields, in the same
        // order the fields are declared.
        this.tvFSecurityPageAntivirus = textView2;
        this.tvFSecurityPageAppManagement = textView3;
        this.tvFSecurityPageClipboardRemoveDescription = textView4;
        this.tvFSecurityPageClipboardRemoveTitle = textView5;
        this.tvFSecurityPageFileCleaning = textView6;
        this.tvFSecurityPageDraleNo = textView7;
        this.tvFSecurityPageImageComparison = textView8;
        this.tvFSecurityPageInternetRemoveDescription = textView9;
        this.tvFSecurityPageInternetRemoveTitle = textView10;
        this.tvFSecurityPageBribeRel = textView11;
        this.tvFSecurityPageDalteNia = textView12;
        this.tvFSecurityPagePrivacy = textView13;
        this.tvFSecurityPageQuaneVia = textView14;
        this.tvFSecurityPageQuaneViaNew = textView15;
        this.tvFSecurityPageQshing = textView16;
        this.tvFSecurityPageSelveza = textView17;
        this.tvFSecurityPageStorageInfo = textView18;
        this.tvFSecurityPageUpdate = textView19;
    }

    /**
     * Resolves each required child under view by id, in the order shown, and returns a new binding
     * only when every lookup succeeds. Because lookups stop at the first absence, only one missing
     * view is reported per call, even if several are absent. Each cast assumes the layout declares
     * that id on a view of the matching class; a mismatch fails with a ClassCastException rather
     * than the missing-view message.
     */
    @NonNull
    public static FragmentSecurityPageCardLayoutBinding bind(@NonNull View view) {
        // Holds the id of the child currently looked up, reported if it is missing.
        int id;
        // The labeled block gives all failures a single exit. Every null result breaks out with id
        // still holding the id that was just looked up, and the code after the block reports it;
        // reaching the return at the end of the block means every view was found.
        missingId:
        {
            // Example: if this first lookup returns null, the break skips every later lookup, and
            // the exception message names this id even when later views are missing too.
            id = R.id.card_data_universe;
            LinearLayout cardDorriVan = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (cardDorriVan == null) {
                break missingId;
            }
            id = R.id.card_security_news;
            LinearLayout cardSecurityNews = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (cardSecurityNews == null) {
                break missingId;
            }
            id = R.id.cl_f_security_page_clipboard_remove;
            ConstraintLayout clFSecurityPageClipboardRemove = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clFSecurityPageClipboardRemove == null) {
                break missingId;
            }
            id = R.id.cl_f_security_page_internet_remove;
            ConstraintLayout clFSecurityPageInternetRemove = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clFSecurityPageInternetRemove == null) {
                break missingId;
            }
            id = R.id.custom_bar_main;
            CustomMainHeaderBarLayout customBarMain = (CustomMainHeaderBarLayout) ViewBindings.findChildViewById(view, id);
            if (customBarMain == null) {
                break missingId;
            }
            id = R.id.cv_f_security_page_app_management;
            SecurityStorageCardView cvFSecurityPageAppManagement = (SecurityStorageCardView) ViewBindings.findChildViewById(view, id);
            if (cvFSecurityPageAppManagement == null) {
                break missingId;
            }
            id = R.id.cv_f_security_page_applocker;
            SecuritySubCardView cvFSecurityPageApplocker = (SecuritySubCardView) ViewBindings.findChildViewById(view, id);
            if (cvFSecurityPageApplocker == null) {
                break missingId;
            }
            id = R.id.cv_f_security_page_main;
            SecurityMainCardView cvFSecurityPageMain = (SecurityMainCardView) ViewBindings.findChildViewById(view, id);
            if (cvFSecurityPageMain == null) {
                break missingId;
            }
            id = R.id.cv_f_security_page_storage_info;
            SecurityStorageCardView cvFSecurityPageStorageInfo = (SecurityStorageCardView) ViewBindings.findChildViewById(view, id);
            if (cvFSecurityPageStorageInfo == null) {
                break missingId;
            }
            id = R.id.cv_f_security_page_wifi;
            SecuritySubCardView cvFSecurityPageWifi = (SecuritySubCardView) ViewBindings.findChildViewById(view, id);
            if (cvFSecurityPageWifi == null) {
                break missingId;
            }
            id = R.id.display_ad_layout;
            DisplayAdLayout displayAdLayout = (DisplayAdLayout) ViewBindings.findChildViewById(view, id);
            if (displayAdLayout == null) {
                break missingId;
            }
            id = R.id.fl_f_security_page_magazine;
            FrameLayout flFSecurityPageMagazine = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flFSecurityPageMagazine == null) {
                break missingId;
            }
            id = R.id.fl_f_security_page_push_story;
            FrameLayout flFSecurityPageQuaneVia = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flFSecurityPageQuaneVia == null) {
                break missingId;
            }
            id = R.id.fl_f_security_page_someone_wifi_go;
            FrameLayout flFSecurityPageSomeoneWifiGo = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flFSecurityPageSomeoneWifiGo == null) {
                break missingId;
            }
            id = R.id.inner_security_title;
            TextView innerSecurityTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (innerSecurityTitle == null) {
                break missingId;
            }
            id = R.id.iv_f_security_clipboard_remove;
            ImageView ivFSecurityClipboardRemove = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivFSecurityClipboardRemove == null) {
                break missingId;
            }
            id = R.id.iv_f_security_internet_remove;
            ImageView ivFSecurityInternetRemove = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivFSecurityInternetRemove == null) {
                break missingId;
            }
            // Looked up as a plain View because only the included layout's root is needed here;
            // its children are resolved by AdFreeBannerBinding.bind on the next line.
            id = R.id.layout_alyac_ad_free_banner;
            View layoutAlyacAdFreeBanner = ViewBindings.findChildViewById(view, id);
            if (layoutAlyacAdFreeBanner == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception raised inside the nested bind
            // surfaces ahead of a missing view further down this list.
            AdFreeBannerBinding alyacAdFreeBannerBinding = AdFreeBannerBinding.bind(layoutAlyacAdFreeBanner);
            id = R.id.ll_privacy_image;
            LinearLayout llVallaVik = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llVallaVik == null) {
                break missingId;
            }
            id = R.id.rv_f_security_page;
            RecyclerView rvFSecurityPage = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvFSecurityPage == null) {
                break missingId;
            }
            id = R.id.sv_body;
            ScrollView svBody = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (svBody == null) {
                break missingId;
            }
            // The TextView lookups from here to the end follow the same order as the constructor's
            // textView2 to textView19 parameters.
            id = R.id.tv_f_security_page_antivirus;
            TextView tvFSecurityPageAntivirus = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageAntivirus == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_app_management;
            TextView tvFSecurityPageAppManagement = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageAppManagement == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_clipboard_remove_description;
            TextView tvFSecurityPageClipboardRemoveDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageClipboardRemoveDescription == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_clipboard_remove_title;
            TextView tvFSecurityPageClipboardRemoveTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageClipboardRemoveTitle == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_file_cleaning;
            TextView tvFSecurityPageFileCleaning = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageFileCleaning == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_fishing_app;
            TextView tvFSecurityPageDraleNo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageDraleNo == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_image_comparison;
            TextView tvFSecurityPageImageComparison = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageImageComparison == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_internet_remove_description;
            TextView tvFSecurityPageInternetRemoveDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageInternetRemoveDescription == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_internet_remove_title;
            TextView tvFSecurityPageInternetRemoveTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageInternetRemoveTitle == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_noti_block;
            TextView tvFSecurityPageBribeRel = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageBribeRel == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_photo_meta;
            TextView tvFSecurityPageDalteNia = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageDalteNia == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_privacy;
            TextView tvFSecurityPagePrivacy = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPagePrivacy == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_push_story;
            TextView tvFSecurityPageQuaneVia = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageQuaneVia == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_push_story_new;
            TextView tvFSecurityPageQuaneViaNew = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageQuaneViaNew == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_qshing;
            TextView tvFSecurityPageQshing = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageQshing == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_selveza;
            TextView tvFSecurityPageSelveza = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageSelveza == null) {
                break missingId;
            }
            id = R.id.tv_f_security_page_storage_info;
            TextView tvFSecurityPageStorageInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageStorageInfo == null) {
                break missingId;
            }
            // Last required lookup; once it succeeds, nothing else can send control to the throw
            // path.
            id = R.id.tv_f_security_page_update;
            TextView tvFSecurityPageUpdate = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFSecurityPageUpdate == null) {
                break missingId;
            }
            // The cast of view to ConstraintLayout happens only here, after all children were
            // found, and the arguments follow the constructor's positional order.
            return new FragmentSecurityPageCardLayoutBinding((ConstraintLayout) view, cardDorriVan,
                    cardSecurityNews, clFSecurityPageClipboardRemove, clFSecurityPageInternetRemove, customBarMain,
                    cvFSecurityPageAppManagement, cvFSecurityPageApplocker, cvFSecurityPageMain,
                    cvFSecurityPageStorageInfo, cvFSecurityPageWifi, displayAdLayout, flFSecurityPageMagazine,
                    flFSecurityPageQuaneVia, flFSecurityPageSomeoneWifiGo, innerSecurityTitle,
                    ivFSecurityClipboardRemove, ivFSecurityInternetRemove, alyacAdFreeBannerBinding, llVallaVik,
                    rvFSecurityPage, svBody, tvFSecurityPageAntivirus, tvFSecurityPageAppManagement,
                    tvFSecurityPageClipboardRemoveDescription, tvFSecurityPageClipboardRemoveTitle,
                    tvFSecurityPageFileCleaning, tvFSecurityPageDraleNo, tvFSecurityPageImageComparison,
                    tvFSecurityPageInternetRemoveDescription, tvFSecurityPageInternetRemoveTitle,
                    tvFSecurityPageBribeRel, tvFSecurityPageDalteNia, tvFSecurityPagePrivacy,
                    tvFSecurityPageQuaneVia, tvFSecurityPageQuaneViaNew, tvFSecurityPageQshing,
                    tvFSecurityPageSelveza, tvFSecurityPageStorageInfo, tvFSecurityPageUpdate);
        }
        // Only reached through a break. getResourceName turns the numeric id into its
        // package:type/entry form so the message identifies which view is absent; it throws
        // Resources.NotFoundException if the id cannot be resolved.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
     * LayoutParams. The caller must attach the returned root itself.
     */
    @NonNull
    public static FragmentSecurityPageCardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to the inflater only so that the root's layout_ attributes become
     * LayoutParams that suit that parent. attachToRoot stays false, so the inflater returns the
     * layout's own root rather than the parent, which is what bind needs. When z is true,
     * viewGroup must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static FragmentSecurityPageCardLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_security_page_card_layout, viewGroup, false);
        // Attaching by hand after inflation keeps the inflated view as the returned root; it is
        // added as the last child of viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attachment, so when z is true the view is already in viewGroup by
        // the time its children are checked.
        return bind(inflate);
    }

    /**
     * Returns the view that was handed to bind, typed as ConstraintLayout through a covariant
     * override of ViewBinding's View return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
