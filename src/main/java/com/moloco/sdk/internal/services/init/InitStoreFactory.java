/*
 * Builds the SharedPreferences-backed InitStore and hands it the IO dispatcher from the default
 * dispatcher providers. One shared factory is exposed, both through instance and through
 * InitStore.factory.
 */
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

import com.moloco.sdk.internal.scheduling.DispatcherProviders;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class InitStoreFactory {
   public static final InitStoreFactory instance = new InitStoreFactory();

   @NotNull
   public final InitStore createStore(@NotNull SharedPreferences sharedPreferences) {
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      return new SharedPreferencesInitStore(sharedPreferences, DispatcherProviders.getDefault().getIo());
   }
}
