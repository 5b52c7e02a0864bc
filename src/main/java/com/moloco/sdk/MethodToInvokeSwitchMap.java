/*
 * Maps each GeneratedMessageLite.MethodToInvoke constant, by its ordinal, to a small int case
 * label from 1 to 7, so code can switch on these numbers. The table is filled once when the class
 * initializes. Each slot is set inside its own try block. If a constant is missing from the
 * protobuf library on the classpath, only that slot stays at the int default 0, which matches no
 * case, and class initialization still succeeds.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MethodToInvokeSwitchMap {
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;

    static {
        // The array length is the enum's value count, so every ordinal is a valid index even if no
        // label is set for it.
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        // For example, the slot at NEW_MUTABLE_INSTANCE.ordinal() gets 1 and NEW_BUILDER's slot
        // gets 2.
        try {
            MethodToInvokeSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) {}
        try {
            MethodToInvokeSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex2) {}
        try {
            MethodToInvokeSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        }
        catch (NoSuchFieldError ex3) {}
        try {
            MethodToInvokeSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        }
        catch (NoSuchFieldError ex4) {}
        try {
            MethodToInvokeSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        }
        catch (NoSuchFieldError ex5) {}
        try {
            MethodToInvokeSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        }
        catch (NoSuchFieldError ex6) {}
        try {
            // A NoSuchFieldError here is swallowed, so that one slot stays 0 and no error is
            // raised.
            MethodToInvokeSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        }
        catch (NoSuchFieldError ex7) {}
    }
}
