// Stand-in for the Baidu Frontia SDK's base Application: the app uses only Application's own behaviour.
package com.baidu.frontia;

public class FrontiaApplication extends android.app.Application {
}
