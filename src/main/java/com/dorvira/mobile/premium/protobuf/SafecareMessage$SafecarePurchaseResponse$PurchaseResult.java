/*
 * Lists four purchase outcomes, each carrying a number returned by getNumber(). valueOf(int) maps
 * the numbers 0 to 3 back to the constants and returns null for any other number. internalValueMap
 * offers the same lookup as an r.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum SafecareMessage$SafecarePurchaseResponse$PurchaseResult
        implements q {
      SUCESS(0, 0),
      PARAMETER_ERROR(1, 1),
      UNKNOW_ERROR(2, 2),
      OVERLAPPING_BILLING(3, 3),
      ;
      
      public final int getNumber() { return value; }
      
      /**
       * An int overload alongside the enum's built-in valueOf(String); for example, 4 or -1
       * returns null.
       */
      public static SafecareMessage$SafecarePurchaseResponse$PurchaseResult valueOf(int value) {
        switch (value) {
          case 0: return SUCESS;
          case 1: return PARAMETER_ERROR;
          case 2: return UNKNOW_ERROR;
          case 3: return OVERLAPPING_BILLING;
          default: return null;
        }
      }
      
      public static r<SafecareMessage$SafecarePurchaseResponse$PurchaseResult>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static r<SafecareMessage$SafecarePurchaseResponse$PurchaseResult>
          internalValueMap =
            new SafecareMessage$SafecarePurchaseResponse$PurchaseResult$1();
      
      private final int value;
      
      /**
       * Only value is kept; index is ignored, although here it equals value for all four
       * constants.
       */
      private SafecareMessage$SafecarePurchaseResponse$PurchaseResult(int index, int value) {
        this.value = value;
      }
      
      public static final int SUCESS_VALUE = 0;
      public static final int PARAMETER_ERROR_VALUE = 1;
      public static final int UNKNOW_ERROR_VALUE = 2;
      public static final int OVERLAPPING_BILLING_VALUE = 3;
      
    }
