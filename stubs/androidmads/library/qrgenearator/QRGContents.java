// Stand-in for androidmads.library.qrgenearator.QRGContents (QRGenerator is not served by the
// Maven registry here): the kinds of content a QR code can hold.
package androidmads.library.qrgenearator;

public final class QRGContents {
    private QRGContents() {
    }

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
        public static final String EMAIL = "EMAIL_TYPE";
        public static final String PHONE = "PHONE_TYPE";
        public static final String SMS = "SMS_TYPE";

        private Type() {
        }
    }
}
