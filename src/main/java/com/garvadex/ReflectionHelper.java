/*
 * Lets Lua call or probe public static Java methods by class and method name, with the answer
 * delivered asynchronously. Each entry point moves to the UI thread and does the reflective lookup
 * there. The outcome goes into a JSON object: classname and methodname, then either ret true (plus
 * retValue when the call returned non-null) or errMsg holding the simple name of the caught
 * exception. The JSON text is logged and handed to the Lua function whose handle is luaFunc, on
 * the GL thread. Nothing is returned to the caller directly.
 */
package com.garvadex;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class ReflectionHelper {
    /**
     * Log tag under which every JSON result is written before it goes to Lua.
     */
    static  String Tag  = "ReflectionHelper";
    //无参数
    public static void onAnyStaticMethod(
            final String classname,
            final String methodname,
            final int luaFunc
    ) {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Result for a zero-argument call. getMethod finds only public methods, inherited
                // ones included, so a non-public static method ends in NoSuchMethodException.
                JSONObject json = new JSONObject();
                try {
                    json.put("classname", classname);
                    json.put("methodname", methodname);

                    Class<?> clz = Class.forName(classname);
                    Method method = clz.getMethod(methodname);
                    // A null receiver is how reflection calls a static method. If the name
                    // resolves to an instance method, invoke throws NullPointerException, which
                    // the Throwable branch catches.
                    Object obj = method.invoke(null);

                    // ret is written only after the call returns without throwing, so on failure
                    // the key is absent rather than false.
                    json.put("ret", true);
                    // A void method or a null return adds no retValue key, so Lua sees ret alone.
                    if (obj != null) {
                        json.putOpt("retValue", obj);
                    }
                } catch (ClassNotFoundException e) {
                    // Each catch records the exception's class name as errMsg. Putting a String
                    // key and value is not expected to throw here, so the inner JSONException is
                    // dropped.
                    try {
                        json.put("errMsg", "ClassNotFoundException");
                    } catch (JSONException e1) {
                    }
                } catch (NoSuchMethodException e) {
                    try {
                        json.put("errMsg", "NoSuchMethodException");
                    } catch (JSONException e1) {
                    }
                } catch (IllegalAccessException e) {
                    try {
                        json.put("errMsg", "IllegalAccessException");
                    } catch (JSONException e1) {
                    }
                } catch (IllegalArgumentException e) {
                    try {
                        json.put("errMsg", "IllegalArgumentException");
                    } catch (JSONException e1) {
                    }
                } catch (InvocationTargetException e) {
                    // The target method itself threw. Only this wrapper's name is reported, not
                    // the target method's own exception.
                    try {
                        json.put("errMsg", "InvocationTargetException");
                    } catch (JSONException e1) {
                    }
                } catch (Throwable e) {
                    // Catches anything else, for example errors raised while loading or
                    // initializing the named class.
                    try {
                        json.put("errMsg", "Throwable");
                    } catch (JSONException e1) {
                    }
                }
                // Final so that the GL-thread runnable can read it after this UI-thread runnable
                // has returned.
                final String msg = json.toString();
                Log.d(Tag, msg);
                ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Lua is called on the GL thread, where Cocos2d-x runs its script engine,
                        // not on the UI thread where the reflection ran.
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, msg);
                    }
                });
            }
        });
    }
    //一个string参数
    public static void onAnyStaticMethodWithString(
            final String classname,
            final String methodname,
            final String param,
            final int luaFunc
    ) {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    json.put("classname", classname);
                    json.put("methodname", methodname);
                    Class<?> clz = Class.forName(classname);
                    // Matches only an overload declared with exactly one String parameter. A
                    // method taking Object or CharSequence is not found and gives
                    // NoSuchMethodException.
                    Method method = clz.getMethod(methodname, String.class);
                    // param is passed as it is; a null param invokes the method with a single null
                    // argument.
                    Object obj = method.invoke(null, param);

                    json.put("ret", true);
                    if (obj != null) {
                        json.putOpt("retValue", obj);
                    }
                } catch (ClassNotFoundException e) {
                    try {
                        json.put("errMsg", "ClassNotFoundException");
                    } catch (JSONException e1) {
                    }
                } catch (NoSuchMethodException e) {
                    try {
                        json.put("errMsg", "NoSuchMethodException");
                    } catch (JSONException e1) {
                    }
                } catch (IllegalAccessException e) {
                    try {
                        json.put("errMsg", "IllegalAccessException");
                    } catch (JSONException e1) {
                    }
                } catch (IllegalArgumentException e) {
                    try {
                        json.put("errMsg", "IllegalArgumentException");
                    } catch (JSONException e1) {
                    }
                } catch (InvocationTargetException e) {
                    try {
                        json.put("errMsg", "InvocationTargetException");
                    } catch (JSONException e1) {
                    }
                } catch (Throwable e) {
                    try {
                        json.put("errMsg", "Throwable");
                    } catch (JSONException e1) {
                    }
                }
                final String msg = json.toString();
                Log.d(Tag, msg);
                ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, msg);
                    }
                });
            }
        });
    }

    //无参数，返回value代表method有没有
    public static void onExistMethod(
            final String classname,
            final String methodname,
            final int luaFunc
    ) {
        ((Activity) Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    json.put("classname", classname);
                    json.put("methodname", methodname);
                    Class<?> clz = Class.forName(classname);
                    // Only checks that a public zero-argument method with that name exists.
                    // Nothing is invoked and the method need not be static, so no
                    // IllegalAccessException can arise and none is caught.
                    clz.getMethod(methodname);

                    json.put("ret", true);

                    // On success retValue is always true. On failure both ret and retValue are
                    // missing and errMsg says why.
                    json.putOpt("retValue", true);
                } catch (ClassNotFoundException e) {
                    try {
                        json.put("errMsg", "ClassNotFoundException");
                    } catch (JSONException e1) {
                    }
                } catch (NoSuchMethodException e) {
                    try {
                        json.put("errMsg", "NoSuchMethodException");
                    } catch (JSONException e1) {
                    }
                } catch (IllegalArgumentException e) {
                    try {
                        json.put("errMsg", "IllegalArgumentException");
                    } catch (JSONException e1) {
                    }
                } catch (Throwable e) {
                    try {
                        json.put("errMsg", "Throwable");
                    } catch (JSONException e1) {
                    }
                }
                final String msg = json.toString();
                Log.d(Tag, msg);
                ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, msg);
                    }
                });
            }
        });
    }

}
