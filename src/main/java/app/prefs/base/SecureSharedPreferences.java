/*
 * Wraps a SharedPreferences. Every read, contains check, getAll and listener call goes straight to
 * the wrapped instance, and edit hands back an EncryptedEditor over the wrapped editor. That
 * editor passes each put, remove and clear through unchanged. Its one addition is a queue of
 * PrefBase.PreferenceSet objects, filled only by putStringSet$common_utils_release. On apply or
 * commit the wrapped editor writes first, then syncTransaction$common_utils_release is called on
 * each queued set and the queue is emptied.
 */
package app.prefs.base;

import android.annotation.Nullable;
import android.content.SharedPreferences;

import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import app.imageload.DefaultProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SecureSharedPreferences implements SharedPreferences {
   public final SharedPreferences delegate;

   public SecureSharedPreferences(@NotNull SharedPreferences preferences) {
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      this.delegate = preferences;
   }

   @Override
   public boolean contains(String key) {
      return delegate.contains(key);
   }

   @Override
   @NotNull
   public SharedPreferences.Editor edit() {
      SharedPreferences.Editor editor = delegate.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
      // Each edit call makes a new EncryptedEditor with its own empty queue, so sets queued on one
      // editor are synced only by that editor's apply or commit.
      return new EncryptedEditor( editor);
   }

   @Override
   public Map<String, ?> getAll() {
      return delegate.getAll();
   }

   @Override
   public boolean getBoolean(String key, boolean defValue) {
      return delegate.getBoolean(key, defValue);
   }

   @Override
   public float getFloat(String key, float defValue) {
      return delegate.getFloat(key, defValue);
   }

   @Override
   public int getInt(String key, int defValue) {
      return delegate.getInt(key, defValue);
   }

   @Override
   public long getLong(String key, long defValue) {
      return delegate.getLong(key, defValue);
   }

   @Override
   public String getString(String key, @Nullable String defValue) {
      return delegate.getString(key, defValue);
   }

   @Override
   public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
      return delegate.getStringSet(key, defValues);
   }

   @Override
   public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
      delegate.registerOnSharedPreferenceChangeListener(listener);
   }

   @Override
   public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
      delegate.unregisterOnSharedPreferenceChangeListener(listener);
   }

   public final class EncryptedEditor implements SharedPreferences.Editor {
      public final SharedPreferences.Editor delegate;
      /**
       * Created on the first getValue through the DefaultProvider supplier; the loops and the add
       * below cast its value to a LinkedList of PreferenceSet.
       */
      public final Lazy pendingTransactions;

      public EncryptedEditor( @NotNull SharedPreferences.Editor editor) {
         Intrinsics.checkNotNullParameter(editor, "editor");
         this.delegate = editor;
         this.pendingTransactions = LazyKt.lazy(new DefaultProvider(11));
      }

      @Override
      public SharedPreferences.Editor clear() {
         // Only the wrapped editor is cleared; sets already queued here stay queued and still sync
         // on apply or commit.
         delegate.clear();
         return this;
      }

      @Override
      public boolean commit() {
         // The queued sets are synced whatever the commit result is, and that result is returned
         // unchanged.
         boolean isCommit = delegate.commit();

         for(PrefBase.PreferenceSet preferenceSet : (LinkedList<PrefBase.PreferenceSet>) pendingTransactions.getValue()) {
            preferenceSet.syncTransaction$common_utils_release();
         }

         ((LinkedList)this.pendingTransactions.getValue()).clear();
         return isCommit;
      }

      @Override
      public void apply() {
         // apply returns before the disk write ends, so each syncTransaction runs once the
         // in-memory values are updated, not once the file is written.
         delegate.apply();

         for(PrefBase.PreferenceSet preferenceSet : (LinkedList<PrefBase.PreferenceSet>) pendingTransactions.getValue()) {
            preferenceSet.syncTransaction$common_utils_release();
         }

         ((LinkedList)this.pendingTransactions.getValue()).clear();
      }

      @Override
      public SharedPreferences.Editor putBoolean(String key, boolean value) {
         delegate.putBoolean(key, value);
         return this;
      }

      @Override
      public SharedPreferences.Editor putFloat(String key, float value) {
         delegate.putFloat(key, value);
         return this;
      }

      @Override
      public SharedPreferences.Editor putInt(String key, int value) {
         delegate.putInt(key, value);
         return this;
      }

      @Override
      public SharedPreferences.Editor putLong(String key, long value) {
         delegate.putLong(key, value);
         return this;
      }

      @Override
      public SharedPreferences.Editor putString(String key, @Nullable String value) {
         delegate.putString(key, value);
         return this;
      }

      @Override
      public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
         // Unlike the three-argument variant below, this plain override queues nothing, so no set
         // is synced for writes made through it.
         delegate.putStringSet(key, values);
         return this;
      }

      @Override
      public SharedPreferences.Editor remove(String key) {
         delegate.remove(key);
         return this;
      }

      // the given set is synced once this editor is applied or committed
      @NotNull
      public final SharedPreferences.Editor putStringSet$common_utils_release(@Nullable String key, @Nullable Set<String> values, @NotNull PrefBase.PreferenceSet preferenceSet) {
         Intrinsics.checkNotNullParameter(preferenceSet, "preferenceSet");
         this.delegate.putStringSet(key, values);
         ((LinkedList<PrefBase.PreferenceSet>) this.pendingTransactions.getValue()).add(preferenceSet);
         return this;
      }
   }
}
