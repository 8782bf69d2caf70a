// Stand-in for the Triton Digital SDK's AuthUtil: signs the token that an authenticated stream is opened with.
package com.tritondigital.util;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AuthUtil {

    private AuthUtil() {
    }

    /**
     * A JSON Web Token signed with HMAC-SHA256 by the secret key, naming the key id in its header and
     * holding the user and the targeting parameters as claims.
     */
    public static String createJwtToken(String secretKey, String keyId, boolean registeredUser, String userId,
                                        Map<String, String> targetingParams) {
        try {
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT").put("kid", keyId);
            JSONObject claims = new JSONObject()
                    .put("iat", System.currentTimeMillis() / 1000)
                    .put("registered", registeredUser);
            if (userId != null && !userId.isEmpty()) {
                claims.put("sub", userId);
            }
            for (Map.Entry<String, String> entry : targetingParams.entrySet()) {
                claims.put(entry.getKey(), entry.getValue());
            }
            String content = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return content + "." + encode(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (JSONException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
