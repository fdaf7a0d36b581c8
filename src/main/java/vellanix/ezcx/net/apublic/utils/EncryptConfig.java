package vellanix.ezcx.net.apublic.utils;

/**
 * Whether request bodies are sent encrypted (RequestJsonUtil). Off until the server's
 * encrypt_state message (EncryptstateService) switches it on.
 */
public class EncryptConfig {
    public static volatile boolean isEncrypt = false;
}
