/*
 * Lists two service types numbered 1 and 2, offset by one from their ordinals. valueOf(int) maps
 * those numbers back and returns null for any other, including 0; internalValueMap wraps the same
 * lookup as an r.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum SafecareMessage$ServiceType
        implements q {
      SMARTPHONE(0, 1),
      PREMIUM(1, 2),
      ;
      
      public final int getNumber() { return value; }
      
      public static SafecareMessage$ServiceType valueOf(int value) {
        switch (value) {
          case 1: return SMARTPHONE;
          case 2: return PREMIUM;
          default: return null;
        }
      }
      
      public static r<SafecareMessage$ServiceType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static r<SafecareMessage$ServiceType>
          internalValueMap =
            new SafecareMessage$ServiceType$1();
      
      private final int value;
      
      /**
       * Only value is stored; index matches the ordinal and is ignored.
       */
      private SafecareMessage$ServiceType(int index, int value) {
        this.value = value;
      }
      
      public static final int SMARTPHONE_VALUE = 1;
      public static final int PREMIUM_VALUE = 2;
      
    }
