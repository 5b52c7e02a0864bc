/*
 * Builds three Room databases from an Android Context and derives DAOs and repository objects from
 * them, along chains of Context, database, DAO and repository. The class holds no fields, so every
 * call constructs fresh objects, and any sharing of one database between DAOs is decided by the
 * callers' providers.
 */
package app.di2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import renvolio.DetectionCountRepository;
import renvolio.DetectionCountStore;
import renvolio.OcrCacheDao;
import renvolio.VallaVikCacheRepository;
import app.hash.HashModelRepository;
import app.hash.HashModelSource;
import app.cylator.db.HashDao;
import app.privacy.cache.PrivacyDetectionDao;
import app.privacy.cache.VallaVikCacheDao;
import app.selveza.whitelist.SelvezaWhiteAppDao;

import com.dorvira.alyac.database.image_comparison.database.ImageComparisonDatabase;
import com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase;
import com.dorvira.alyac.database.selveza.database.SelvezaDatabase;

import keystore.KeystoreCrypto;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    @NotNull
    public final ImageComparisonDatabase provideImageComparisonDatabase(@NotNull final Context context) {
        // checkNotNullParameter throws at once on a null argument, so none of these methods
        // touches Room or builds anything for null input.
        Intrinsics.checkNotNullParameter(context, "context");
        // The name is the database file on the device, so renaming it opens an empty database;
        // MIGRATION_1_2 lets Room upgrade a version-1 file to 2, and any other version jump
        // without a registered path makes opening fail.
        RoomDatabase.Builder<ImageComparisonDatabase> builder = Room.databaseBuilder(context, ImageComparisonDatabase.class, "ImageComparisonDB")
                .addMigrations(ImageComparisonDatabase.Companion.getMIGRATION_1_2());
        return builder.build();
    }


    @NotNull
    public final HashDao provideImageComparisonDao(@NotNull final ImageComparisonDatabase imageComparisonDatabase) {
        Intrinsics.checkNotNullParameter(imageComparisonDatabase, "imageComparisonDatabase");
        return imageComparisonDatabase.getImageComparisonDao();
    }


    @NotNull
    public final HashModelSource provideImageComparisonRepository(@NotNull final HashDao imageComparisonDao) {
        Intrinsics.checkNotNullParameter(imageComparisonDao, "imageComparisonDao");
        // The HashModelRepository is exposed only as HashModelSource, so callers see just that
        // type's methods.
        return new HashModelRepository(imageComparisonDao);
    }

    @NotNull
    public final SelvezaDatabase provideSelvezaDatabase(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // There are no migrations and no destructive fallback, so raising SelvezaDatabase's
        // version without adding a migration makes opening fail.
        return Room.databaseBuilder(context, SelvezaDatabase.class, "SelvezaDB").build();
    }


    @NotNull
    public final SelvezaWhiteAppDao provideWhiteAppSelvezaDao(@NotNull final SelvezaDatabase selvezaDatabase) {
        Intrinsics.checkNotNullParameter(selvezaDatabase, "selvezaDatabase");
        return selvezaDatabase.getWhiteAppSelvezaDao();
    }

    @NotNull
    public final VallaVikDatabase provideVallaVikDatabase(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With fallbackToDestructiveMigration, Room drops and recreates VallaVikDB's tables when
        // no migration path to the current version exists, so rows of both DAOs below are lost
        // rather than opening failing.
        return Room.databaseBuilder(context, VallaVikDatabase.class, "VallaVikDB")
                .fallbackToDestructiveMigration()
                .build();
    }

    @NotNull
    public final VallaVikCacheDao provideVallaVikCacheDao(@NotNull final VallaVikDatabase vallaVikDatabase) {
        Intrinsics.checkNotNullParameter(vallaVikDatabase, "vallaVikDatabase");
        return vallaVikDatabase.getVallaVikCacheDao();
    }

    @NotNull
    public final OcrCacheDao provideVallaVikCacheRepository(
        @NotNull final Context context,
        @NotNull final VallaVikCacheDao vallaVikCacheDao) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vallaVikCacheDao, "vallaVikCacheDao");

        // The KeystoreCrypto INSTANCE is initialised with the context on every call and before the
        // repository is constructed, so it is already set up when the repository exists.
        KeystoreCrypto keystoreCrypto = KeystoreCrypto.INSTANCE;
        keystoreCrypto.init(context);
        return new VallaVikCacheRepository(vallaVikCacheDao);
    }

    /**
     * This DAO and VallaVikCacheDao both come from a VallaVikDatabase, so their rows share the
     * VallaVikDB file and its destructive fallback.
     */
    @NotNull
    public final PrivacyDetectionDao providePrivacyHiddenStorageDetectionDao(@NotNull final VallaVikDatabase vallaVikDatabase) {
        Intrinsics.checkNotNullParameter(vallaVikDatabase, "vallaVikDatabase");
        return vallaVikDatabase.getPrivacyHiddenStorageDetectionDao();
    }

    @NotNull
    public final DetectionCountStore providePrivacyHiddenStorageDetectionRepository(
        @NotNull final PrivacyDetectionDao dao
    ) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        return new DetectionCountRepository(dao);
    }
}
