/*
 * Converts between the stored ImageCacheEntity and the VallaVikCache domain object. OCR text is
 * encrypted on the way into storage and decrypted on the way out with KeystoreCrypto. The id and
 * both timestamps are copied across unchanged. The shared INSTANCE holds no state.
 */
package renvolio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import keystore.KeystoreCrypto;
import privacy.cache.ImageCacheEntity;
import privacy.image.VallaVikCache;

public final class CacheMapper {
    @NotNull
    public static final CacheMapper
        INSTANCE = new CacheMapper();

    @Nullable
    public final VallaVikCache toDomain(@NotNull ImageCacheEntity entity) {
        Intrinsics.checkNotNullParameter(
                entity,
                "entity"
        );

        String ocrText = null;

        String ocrTextCipher = entity.getOcrTextCipher();
        // A null cipher means there is no OCR text, and it maps to a null ocrText. Only a failed
        // decrypt of a cipher that is present turns the whole entry into null, so null means the
        // entry is unreadable, not that it has no text.
        if (ocrTextCipher != null) {
            String decrypt = KeystoreCrypto.INSTANCE.decrypt(ocrTextCipher);
            if (decrypt == null) {
                return null;
            }
            ocrText = decrypt;
        }

        return new VallaVikCache(
                entity.getId(),
                entity.getDateModified(),
                entity.getCheckedAt(),
                ocrText
        );
    }

    @Nullable
    public final ImageCacheEntity toEntity(@NotNull VallaVikCache cache) {
        Intrinsics.checkNotNullParameter(
                cache,
                "cache"
        );

        String ocrTextCipher = null;

        String ocrText = cache.getOcrText();
        // The same rule in reverse. A null ocrText is stored as a null cipher, but a failed
        // encrypt drops the whole entity and returns null.
        if (ocrText != null) {
            String encrypt = KeystoreCrypto.INSTANCE.encrypt(ocrText);
            if (encrypt == null) {
                return null;
            }
            ocrTextCipher = encrypt;
        }

        return new ImageCacheEntity(
                cache.getId(),
                cache.getDateModified(),
                cache.getCheckedAt(),
                ocrTextCipher
        );
    }
}
