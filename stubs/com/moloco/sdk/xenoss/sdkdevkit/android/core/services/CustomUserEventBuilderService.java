// Stand-in for the Moloco SDK's user-interaction event types (ad button kinds, touch position, view size), which are not served.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public interface CustomUserEventBuilderService {

    final class UserInteraction {
        private UserInteraction() {
        }

        public enum ButtonType {
            NONE,
            CLOSE,
            SKIP,
            SKIP_DEC,
            MUTE,
            UNMUTE,
            CTA,
            REPLAY,
            AD_BADGE
        }
    }

    final class Position {
        private final float x;
        private final float y;

        public Position(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    final class Size {
        private final float width;
        private final float height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }
}
