// Stand-in for the Baidu face SDK demo layer (com.baidu.aip.fp), which no registry serves.
// The face service's access token.
package com.baidu.aip.fp.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
