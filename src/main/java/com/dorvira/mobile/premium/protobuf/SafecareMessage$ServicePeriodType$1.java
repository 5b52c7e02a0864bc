/*
 * Looks up a ServicePeriodType by number through valueOf(int), giving null for unknown numbers.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.r;

final class SafecareMessage$ServicePeriodType$1 implements
            r<SafecareMessage$ServicePeriodType> {
          public SafecareMessage$ServicePeriodType findValueByNumber(int number) {
            return SafecareMessage$ServicePeriodType.valueOf(number);
          }
        }
