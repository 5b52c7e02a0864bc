/*
 * Looks up a ServiceType by number through valueOf(int), so unknown numbers give null.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.r;

final class SafecareMessage$ServiceType$1 implements
            r<SafecareMessage$ServiceType> {
          public SafecareMessage$ServiceType findValueByNumber(int number) {
            return SafecareMessage$ServiceType.valueOf(number);
          }
        }
