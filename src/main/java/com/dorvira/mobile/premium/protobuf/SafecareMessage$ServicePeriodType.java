/*
 * Lists three service periods, each holding a number that starts at 1, not at its ordinal.
 * valueOf(int) maps 1, 2 and 3 to the constants and returns null otherwise, so 0 gives null.
 * internalValueMap offers the same lookup as an r.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum SafecareMessage$ServicePeriodType
        implements q {
      ONE_YEAR(0, 1),
      REGULAR_MONTH(1, 2),
      REGULAR_YEAR(2, 3),
      ;
      
      /**
       * Returns the stored number: ONE_YEAR gives 1 while its ordinal is 0.
       */
      public final int getNumber() { return value; }
      
      public static SafecareMessage$ServicePeriodType valueOf(int value) {
        switch (value) {
          case 1: return ONE_YEAR;
          case 2: return REGULAR_MONTH;
          case 3: return REGULAR_YEAR;
          default: return null;
        }
      }
      
      public static r<SafecareMessage$ServicePeriodType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static r<SafecareMessage$ServicePeriodType>
          internalValueMap =
            new SafecareMessage$ServicePeriodType$1();
      
      private final int value;
      
      /**
       * Only value is kept; index equals the ordinal and is ignored.
       */
      private SafecareMessage$ServicePeriodType(int index, int value) {
        this.value = value;
      }
      
      public static final int ONE_YEAR_VALUE = 1;
      public static final int REGULAR_MONTH_VALUE = 2;
      public static final int REGULAR_YEAR_VALUE = 3;
      
    }
