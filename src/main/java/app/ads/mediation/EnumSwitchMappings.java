/*
 * Maps each LoadState ordinal to a switch label: NONE 1, InitialFinish 2, Loading 3 and Impression
 * 4, with 0 for every other constant, such as LoadSuccess.
 */
package app.ads.mediation;

public abstract class EnumSwitchMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[LoadState.values().length];
      // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
      // failing class initialization.
      try {
         mapping[LoadState.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[LoadState.InitialFinish.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[LoadState.Loading.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[LoadState.Impression.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
