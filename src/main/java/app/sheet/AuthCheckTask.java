package app.sheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import farm.soft.field.works.helpers.api.authorization.AuthHelper;

public final class AuthCheckTask extends Lambda implements Function0 {

    public final int kind;

    public static final AuthCheckTask authCheck = new AuthCheckTask(0, 0);
    public static final AuthCheckTask noOp = new AuthCheckTask(0, 1);

    public AuthCheckTask(int arity, int type) {
        super(arity);
        this.kind = type;
    }

    /**
     * Kind 0 refreshes the token only when it has expired. Any other kind, as in noOp, does
     * nothing. Both return Unit.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit result = Unit.INSTANCE;
        if (i == 0) {
            AuthHelper authHelper = new AuthHelper();
            if (authHelper.isAuthTokenExpired()) {
                authHelper.refreshToken();
            }
            return result;
        }
        return result;
    }
}
