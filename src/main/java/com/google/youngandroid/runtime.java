/*
 * Turns block calls into Java reflection. Every entry point first resolves its target through
 * component, which looks symbols up in the environment of the form in $Stthis$Mnform$St;
 * setThisForm, reached through run or initRuntime, must run before any of them. Arguments are
 * coerced against the type symbols the blocks pass. call then picks the first public method whose
 * name and argument count match and whose parameters fit every value, converting numbers to the
 * parameter's type. A failed lookup or coercion becomes a YailRuntimeError carrying a label.
 */
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import kawa.standard.Scheme;

/**
 * The block runtime: finds components by their symbols in the current form's environment, coerces
 * values to the types the blocks name (text, number, boolean, list) and calls component members.
 */
public class runtime implements Runnable {
    /**
     * A single shared instance; all other state here is static.
     */
    public static final runtime $instance = new runtime();
    // True only while the blocks are live-edited; a built app keeps it false.
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /**
     * Null until setThisForm runs. component casts it to Form, so storing anything else makes
     * every symbol lookup fail.
     */
    public static Object $Stthis$Mnform$St;

    /** get-property: (component, property) -> the property getter's value. */
    public static final Procedure get$Mnproperty = new Procedure() {
        @Override
        public Object applyN(Object[] a) throws Throwable {
            // A getter is the public method with the property's name and no parameters. Only
            // a[1]'s text is used, so it may be a Symbol or a String.
            return call(component(a[0]), a[1].toString(), new Object[0]);
        }
    };

    // Starting the module points the runtime at the form being built.
    @Override
    public void run() {
        setThisForm();
    }

    public static void setThisForm() {
        // Takes whatever form is active now, so running this while another form is active repoints
        // every later lookup and binding.
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Symbol property, Object value, Symbol type) throws Throwable {
        // The value is coerced before any setter is searched, so a failed coercion throws first.
        return call(component(component), property.toString(), new Object[] {coerce(value, type)});
    }

    public static Object callComponentMethod(Object component, Symbol method, LList args, LList types) throws Throwable {
        // Only as many arguments as there are types are coerced; any extra arguments pass through
        // unchanged.
        return call(component(component), method.toString(), coerceAll(args, types));
    }

    public static Object callYailPrimitive(Procedure primitive, LList args, LList types, String name) throws Throwable {
        return primitive.applyN(coerceAll(args, types));
    }

    /** REPL: makes the component in its container, binds it and runs its property thunk. */
    public static Object addComponentWithinRepl(Object containerName, String typeName, Symbol name, Object initThunk) throws Throwable {
        // Invoke.make builds typeName with the resolved container as its argument.
        Object component = Invoke.make.apply2(typeName, component(containerName));
        // The component is set as a field on the form and also bound in the environment, so both
        // field access and symbol lookup find it.
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
        addToCurrentFormEnvironment(name, component);
        // Boolean.FALSE means there is no thunk. Any other value is applied with no arguments
        // after binding, so the thunk can refer to the component by name.
        if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
        }
        return component;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        ((Form) $Stthis$Mnform$St).$formEnvironment().put(name, value);
    }

    // A symbol names a component bound in the form environment, or the form itself.
    private static Object component(Object name) {
        // A value that is not a Symbol is taken to be the target already and is returned
        // untouched.
        if (!(name instanceof Symbol)) {
            return name;
        }
        Form form = (Form) $Stthis$Mnform$St;
        Environment env = form.$formEnvironment();
        // A bound name wins over the form-name check below.
        if (env.isBound((Symbol) name)) {
            return env.get((Symbol) name);
        }
        // Matches the form's simple class name; for example, a form class Screen1 matches the
        // symbol Screen1.
        if (name.toString().equals(form.getClass().getSimpleName())) {
            return form;   // before $define binds the form's own name (REPL)
        }
        throw new YailRuntimeError("No component named " + name, "Runtime Error");
    }

    private static Object[] coerceAll(LList args, LList types) {
        Object[] values = args.toArray();
        // Stops at the shorter list: with three arguments and two types, the third argument is
        // used as given.
        for (int i = 0; i < values.length && i < types.size(); i++) {
            values[i] = coerce(values[i], (Symbol) types.get(i));
        }
        return values;
    }

    private static Object coerce(Object value, Symbol type) {
        // An unknown type symbol returns the value uncoerced; the number, boolean and list cases
        // that match nothing break to the throw below.
        switch (type.toString()) {
            case "text":
                // Every value becomes text; null gives "null".
                return String.valueOf(value);
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    String s = String.valueOf(value).trim();
                    // An all-digit string such as " 42 " trims to 42 and becomes an IntNum, while
                    // "4.2" or "1e3" becomes a DFloNum. A digit run too long for int fails
                    // parseInt and is reported as a type error instead of being parsed as a
                    // double.
                    return s.matches("-?\\d+") ? IntNum.make(Integer.parseInt(s)) : DFloNum.make(Double.parseDouble(s));
                } catch (NumberFormatException e) {
                    break;
                }
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                // Only the exact lower-case strings match; "True", "1" and non-String values fall
                // through to the error.
                if ("true".equals(value) || "false".equals(value)) {
                    return Boolean.valueOf((String) value);
                }
                break;
            case "list":
                if (value instanceof YailList) {
                    return value;
                }
                if (value instanceof List) {
                    // Any other List is copied into a new YailList.
                    return YailList.makeList((List<?>) value);
                }
                break;
            default:
                return value;
        }
        throw new YailRuntimeError("Cannot use " + value + " as " + type, "Argument type error");
    }

    // Calls the public method of that name whose parameters take args (numbers are converted to
    // the parameter's numeric type). A void method gives Values.empty.
    private static Object call(Object target, String name, Object[] args) throws Throwable {
        // getMethods lists public methods, inherited ones included, in no fixed order, so when two
        // overloads fit the same arguments, which one runs is not fixed.
        for (Method m : target.getClass().getMethods()) {
            Class<?>[] params = m.getParameterTypes();
            if (!m.getName().equals(name) || params.length != args.length) {
                continue;
            }
            Object[] actual = new Object[args.length];
            // Setting actual to null ends the loop at the first argument that does not fit, and
            // this method is skipped.
            for (int i = 0; i < args.length && actual != null; i++) {
                actual[i] = fit(params[i], args[i]);
                if (actual[i] == NO_FIT) {
                    actual = null;
                }
            }
            if (actual != null) {
                try {
                    Object result = m.invoke(target, actual);
                    // A void method's invoke result is null; Values.empty is returned in its
                    // place.
                    return m.getReturnType() == void.class ? Values.empty : result;
                } catch (InvocationTargetException e) {
                    // Rethrows the exception the method itself threw, not the reflection wrapper.
                    throw e.getCause();
                }
            }
        }
        // For example, Text with the arguments [1, 2] on a TextBox finds no two-parameter Text and
        // ends here with the arguments listed.
        throw new YailRuntimeError("No " + name + " of " + target.getClass().getSimpleName() + " takes " + Arrays.asList(args), "Runtime Error");
    }

    /**
     * A private marker that differs from every real value, null included, so fit can return null
     * as a real fit.
     */
    private static final Object NO_FIT = new Object();

    private static Object fit(Class<?> type, Object value) {
        // Numbers are converted to the parameter's numeric type: an IntNum 7 for a double
        // parameter becomes 7.0, and a DFloNum 2.9 for an int becomes 2.
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
        }
        // Otherwise a Boolean fits a boolean parameter, null fits any reference type, and a value
        // fits any type it is an instance of. A Number for a short or byte parameter gets no
        // conversion and does not fit.
        if (type == boolean.class && value instanceof Boolean || value == null && !type.isPrimitive() || type.isInstance(value)) {
            return value;
        }
        return NO_FIT;
    }
}
