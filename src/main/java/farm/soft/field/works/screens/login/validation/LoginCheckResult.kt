/*
 * Login form check outcomes; each non-OK value maps to one field's error.
 */
package farm.soft.field.works.screens.login.validation

enum class LoginCheckResult {
    OK,
    BAD_LOGIN_EMPTY,
    BAD_LOGIN_NOT_VALID,
    BAD_PASSWORD_EMPTY,
    BAD_PASSWORD_SHORT
}
