// Stand-in for an Android SDK annotation.
package androidx.annotation;

public @interface RecentlyNonNull {
}
