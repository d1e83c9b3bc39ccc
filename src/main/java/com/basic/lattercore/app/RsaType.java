package com.basic.lattercore.app;

/**
 * SharedPreferences keys of the encrypted session: the session id and the server's RSA public key.
 */
public enum RsaType {
    RSA_SESSIONID,
    RSA_KEY
}
