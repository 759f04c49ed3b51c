/*
 * Checks an RSA signature over a text string against a Base64-encoded X.509 public key.
 * verifySignature rejects empty input, builds a PublicKey with toPublicKey, then calls verify,
 * which decodes the Base64 signature and runs a SHA1withRSA check. A missing platform algorithm
 * becomes RuntimeException and a bad key spec becomes IOException. Other signature or key failures
 * inside verify return false.
 */
package security;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class RsaSignatureChecker {
    /**
     * Decodes the Base64 text, then parses the bytes as X.509 SubjectPublicKeyInfo; Base64 that
     * cannot be decoded throws IllegalArgumentException from the decoder, which is not caught
     * here.
     */
    public static PublicKey toPublicKey(String publicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(publicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }


    public static boolean verifySignature(String publicKey, String signedData, String signature) throws IOException {
        // A null or empty value in any argument returns false before the key is parsed, so blank
        // input never throws.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(publicKey)
                || TextUtils.isEmpty(signature)) {
            return false;
        }

        PublicKey key = toPublicKey(publicKey);
        return verify(key, signedData, signature);
    }

    /**
     * Verifies that the signature matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param publicKey  RSA public key
     * @param signedData signed data
     * @param signature  Base64-encoded signature
     * @return true if the data and signature match
     */
    public static boolean verify(PublicKey publicKey, String signedData, String signature) {

        // A malformed Base64 signature counts as a failed check rather than an error.
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // The bytes come from the platform default charset, so the signer must have encoded
            // the same text the same way.
            sig.update(signedData.getBytes());
            if (!sig.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }
}
