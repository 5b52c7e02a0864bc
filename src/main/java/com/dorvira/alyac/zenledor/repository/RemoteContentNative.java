package com.dorvira.alyac.zenledor.repository;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0011\b\0\u0018\0 \u00122\u00020\u0001:\u0001\tB\u0007\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0010\u0010\u0003\u001a\u00020\u0002H\u0086 \u00a2\u0006\u0004\b\u0003\u0010\u0004J\u0018\u0010\u0006\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0002H\u0086 \u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0010\u0010\b\u001a\u00020\u0002H\u0086 \u00a2\u0006\u0004\b\b\u0010\u0004R\u001c\u0010\f\u001a\u00020\u00028\u0006@\u0006X\u0086D\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u000b\u0010\u0004R\u001c\u0010\u000f\u001a\u00020\u00028\u0006@\u0006X\u0086D\u00a2\u0006\f\n\u0004\b\r\u0010\n\u001a\u0004\b\u000e\u0010\u0004\u00a8\u0006\u0013", d2 = {"Lcom/dorvira/alyac/zenledor/repository/RemoteContentNative;", "", "", "getUrl", "()Ljava/lang/String;", "path", "getPath", "(Ljava/lang/String;)Ljava/lang/String;", "getAuthorization", "a", "Ljava/lang/String;", "getContentPath", "contentPath", "b", "getPushContentPath", "pushContentPath", "<init>", "()V", "Companion", "module-zenledor_notice_release"}, mv = {1, 4, 0})
public final class RemoteContentNative {
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String contentPath;
    @NotNull
    public final String pushContentPath;

    static {
        System.loadLibrary("RemoteContentNative");
    }

    public RemoteContentNative() {
        this.contentPath = "content";
        this.pushContentPath = "push_content";
    }

    @NotNull
    public final String getContentPath() {
        return this.contentPath;
    }

    @NotNull
    public final String getPushContentPath() {
        return this.pushContentPath;
    }

    @NotNull
    public final native String getAuthorization();

    @NotNull
    public final native String getPath(@NotNull String path);

    @NotNull
    public final native String getUrl();

    @Metadata(d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"com/dorvira/alyac/zenledor/repository/RemoteContentNative$a", "", "<init>", "()V", "module-zenledor_notice_release"}, mv = {1, 4, 0})
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
