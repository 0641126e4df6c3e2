package farm.soft.field.works.helpers.api.responses;

/** Answer of sign-in and token refresh; expiresIn is the access token's lifetime in seconds. */
public class AuthTokens {
    private String accessToken;
    private String refreshToken;
    /**
     * Boxed: a missing expiresIn stays null, and saveTokens then counts it as 0 seconds.
     */
    private Long expiresIn;

    public String getAccessToken() { return accessToken; }
    public String getRefreshToken() { return refreshToken; }
    public Long getExpiresIn() { return expiresIn; }
}
