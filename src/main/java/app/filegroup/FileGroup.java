package app.filegroup;

/**
 * The messengers whose media folders are scanned; a messenger exists when its image or video
 * folder does.
 */
public enum FileGroup {
    Facebook {
        @Override
        public boolean isExist() {
            return FacebookMessengerImageScanner.isFolderExist() || FacebookMessengerVideoScanner.isFolderExist();
        }
    },
    KakaoTalk {
        @Override
        public boolean isExist() {
            return KakaoImageScanner.isFolderExist() || KakaoVideoScanner.isFolderExist();
        }
    },
    Line {
        @Override
        public boolean isExist() {
            return LineImageScanner.isFolderExist() || LineVideoScanner.isFolderExist();
        }
    },
    WeChat {
        @Override
        public boolean isExist() {
            return ImageFileGroup.Companion.isFolderExist() || VideoFileGroup.Companion.isFolderExist();
        }
    },
    WhatsApp {
        @Override
        public boolean isExist() {
            return WhatsAppImageScanner.isFolderExist() || WhatsAppVideoScanner.isFolderExist();
        }
    };

    public abstract boolean isExist();
}
