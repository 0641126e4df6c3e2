/*
 * Shared Token instance that NotSentinelLambda tests values against by identity.
 */
package app.flow;

public final class SentinelObject extends Token {
    public static final SentinelObject INSTANCE = new SentinelObject();
}
