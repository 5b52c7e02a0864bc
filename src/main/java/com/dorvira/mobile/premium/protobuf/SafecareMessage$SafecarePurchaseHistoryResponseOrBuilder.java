/*
 * Declares list access to ItemInformation entries: the whole list, one entry by index, and the
 * entry count.
 */
package com.dorvira.mobile.premium.protobuf;

import java.util.List;

public interface SafecareMessage$SafecarePurchaseHistoryResponseOrBuilder {
    
    List<SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation> 
        getItemListList();
    SafecareMessage$SafecarePurchaseHistoryResponse$ItemInformation getItemList(int index);
    int getItemListCount();
  }
