/*
 * Table from SubTabType ordinals to case numbers: coupon wallet gives 1, event U gives 2, and any
 * other constant keeps 0. A constant that is missing is skipped and its slot keeps 0.
 */
package app.dorrivan;

public abstract class BenefitTabTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] tmp = new int[BenefitFragment.SubTabType.values().length];

      try {
         tmp[BenefitFragment.SubTabType.FRAGMENT_TYPE_COUPON_WALLET.ordinal()] = 1;
      } catch (NoSuchFieldError tmpError) {
      }

      try {
         tmp[BenefitFragment.SubTabType.FRAGMENT_TYPE_EVENT_U.ordinal()] = 2;
      } catch (NoSuchFieldError tmpError) {
      }

      $EnumSwitchMapping$0 = tmp;
   }
}
