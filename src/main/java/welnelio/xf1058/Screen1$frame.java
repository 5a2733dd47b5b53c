/*
 * Routes Kawa procedure calls to Screen1's code by switching on each ModuleMethod's selector
 * number, with one switch per argument count: apply0 covers thunks and event handlers, apply1,
 * apply2 and apply4 cover the environment, registration and dispatch helpers. Instance-method
 * cases call through $main, so that field must point at the live Screen1 before any of them is
 * applied; the static lambda cases never touch it. Methods whose result is not passed on are
 * answered with Values.empty, so every branch returns an Object. A selector with no case in a
 * given switch, including a known selector applied with the wrong number of arguments, goes to
 * ModuleBody's own apply method of the same arity.
 */
package welnelio.xf1058;

import com.google.appinventor.components.runtime.Component;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Module frame of Screen1: runs the Screen1 method that each selector in Screen1's constructor
 * names. The lambda$FnK thunks run lambda(K+1); handlers keep their own selectors.
 */
class Screen1$frame extends ModuleBody {
    /**
     * Screen1 instance that the instance-method selectors call into; while it is null those cases
     * throw NullPointerException, but the static lambda cases still run.
     */
    Screen1 $main;

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Selector numbers carry no fixed offset to lambda numbers, because handler selectors sit
        // between them: 18 runs lambda2 (offset 16), 22 runs lambda4 (offset 18) and 32 runs
        // lambda12 (offset 20).
        switch (method.selector) {
            case 1: return $main.$signature();
            case 2: return $main.$formEnvironment();
            case 3: return $main.$globalVarEnvironment();
            case 18: return Screen1.lambda2();
            // $define's result is dropped and the caller gets Values.empty.
            case 19: $main.$define(); return Values.empty;
            case 20: return Screen1.lambda3();
            case 21: return $main.Screen1$Initialize();
            case 22: return Screen1.lambda4();
            case 23: return Screen1.lambda5();
            case 24: return Screen1.lambda6();
            case 25: return Screen1.lambda7();
            case 26: return Screen1.lambda8();
            case 27: return Screen1.lambda9();
            case 28: return Screen1.lambda10();
            case 29: return Screen1.lambda11();
            // Component event handlers are instance methods, so these cases depend on $main just
            // like selectors 1 to 3.
            case 30: return $main.蓝牙选择$BeforePicking();
            case 31: return $main.蓝牙选择$AfterPicking();
            case 32: return Screen1.lambda12();
            case 33: return Screen1.lambda13();
            case 34: return Screen1.lambda14();
            case 35: return Screen1.lambda15();
            case 36: return $main.蓝牙断开按钮$Click();
            case 37: return Screen1.lambda16();
            case 38: return Screen1.lambda17();
            case 39: return Screen1.lambda18();
            case 40: return Screen1.lambda19();
            case 41: return Screen1.lambda20();
            case 42: return Screen1.lambda21();
            case 43: return Screen1.lambda22();
            case 44: return Screen1.lambda23();
            case 45: return Screen1.lambda24();
            case 46: return Screen1.lambda25();
            case 47: return Screen1.lambda26();
            case 48: return Screen1.lambda27();
            case 49: return Screen1.lambda28();
            case 50: return Screen1.lambda29();
            case 51: return $main.前进按钮$Click();
            case 52: return Screen1.lambda30();
            case 53: return Screen1.lambda31();
            case 54: return Screen1.lambda32();
            case 55: return Screen1.lambda33();
            case 56: return Screen1.lambda34();
            case 57: return Screen1.lambda35();
            case 58: return $main.左转按钮$Click();
            case 59: return Screen1.lambda36();
            case 60: return Screen1.lambda37();
            case 61: return Screen1.lambda38();
            case 62: return Screen1.lambda39();
            case 63: return $main.停止按钮$Click();
            case 64: return Screen1.lambda40();
            case 65: return Screen1.lambda41();
            case 66: return Screen1.lambda42();
            case 67: return Screen1.lambda43();
            case 68: return $main.右转按钮$Click();
            case 69: return Screen1.lambda44();
            case 70: return Screen1.lambda45();
            case 71: return Screen1.lambda46();
            case 72: return Screen1.lambda47();
            case 73: return Screen1.lambda48();
            case 74: return Screen1.lambda49();
            case 75: return $main.按钮_识别$Click();
            case 76: return Screen1.lambda50();
            case 77: return Screen1.lambda51();
            case 78: return Screen1.lambda52();
            case 79: return Screen1.lambda53();
            case 80: return Screen1.lambda54();
            case 81: return Screen1.lambda55();
            case 82: return $main.发送按钮$Click();
            case 83: return Screen1.lambda56();
            case 84: return Screen1.lambda57();
            case 85: return Screen1.lambda58();
            case 86: return Screen1.lambda59();
            case 87: return Screen1.lambda60();
            case 88: return Screen1.lambda61();
            case 89: return Screen1.lambda62();
            case 90: return Screen1.lambda63();
            case 91: return Screen1.lambda64();
            case 92: return Screen1.lambda65();
            case 93: return $main.计时器1$Timer();
            default: return super.apply0(method);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object a) throws Throwable {
        switch (method.selector) {
            // Selectors 5 and 9 have cases both here and in apply2, so the same lookup can be
            // called with one or two arguments. A non-Symbol argument throws ClassCastException.
            case 5: return $main.lookupInFormEnvironment((Symbol) a);
            case 7: return $main.isBoundInFormEnvironment((Symbol) a);
            case 9: return $main.lookupInGlobalVarEnvironment((Symbol) a);
            case 14: $main.addToFormDoAfterCreation(a); return Values.empty;
            case 15: return $main.getSimpleName(a);
            default: return super.apply1(method, a);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable {
        switch (method.selector) {
            case 4: $main.addToFormEnvironment((Symbol) a, b); return Values.empty;
            case 5: return $main.lookupInFormEnvironment((Symbol) a, b);
            case 8: $main.addToGlobalVarEnvironment((Symbol) a, b); return Values.empty;
            case 9: return $main.lookupInGlobalVarEnvironment((Symbol) a, b);
            case 11: $main.addToEvents(a, b); return Values.empty;
            case 13: $main.addToGlobalVars(a, b); return Values.empty;
            // Both names pass through text, so any object is accepted and turned into its toString
            // form.
            case 17: return $main.lookupHandler(text(a), text(b));
            default: return super.apply2(method, a, b);
        }
    }

    @Override
    public Object apply4(ModuleMethod method, Object a, Object b, Object c, Object d) throws Throwable {
        switch (method.selector) {
            case 12: $main.addToComponents(a, b, c, d); return Values.empty;
            // Only b and c are converted to strings; a must already be a Component and d an
            // Object[], or the cast throws.
            case 16: return $main.dispatchEvent((Component) a, text(b), text(c), (Object[]) d);
            default: return super.apply4(method, a, b, c, d);
        }
    }

    /**
     * A null stays null instead of becoming the four-letter string that String.valueOf would give.
     */
    private static String text(Object o) {
        return o == null ? null : o.toString();
    }
}
