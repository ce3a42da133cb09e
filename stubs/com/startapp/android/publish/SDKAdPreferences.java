// Stand-in for the StartApp SDK (not the real SDK): who the ads are for.
package com.startapp.android.publish;

public class SDKAdPreferences {
    private int age = 0;

    public SDKAdPreferences setAge(int age) {
        this.age = age;
        return this;
    }

    public int getAge() {
        return age;
    }
}
