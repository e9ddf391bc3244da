/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.mimevo.app.android.feature.setting.invitation;

public class UnhandledInvitation {
}
