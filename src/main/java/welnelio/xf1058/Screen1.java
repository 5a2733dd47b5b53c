/*
 * Builds and runs one App Inventor screen on the Kawa Scheme runtime, in two phases.
 * run(CallContext) resets the form's state and then, for each component and event, either acts at
 * once when the runtime's REPL flag is set or queues the work in lists held in this object's
 * fields. $define then replays those queues in a fixed order: register events, force deferred
 * steps, construct components under their containers, bind global values, run init thunks and call
 * each component's Initialize. At runtime dispatchEvent maps a component and event name to a
 * handler stored in the form environment. The handlers send text over the Bluetooth client and
 * switch the screen between its connected and disconnected states.
 */
package welnelio.xf1058;

import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * App Inventor screen for a Bluetooth-controlled device: the picker connects the
 * Bluetooth client, the direction buttons send fixed command codes, and a clock
 * shows text received from the device.
 */
public class Screen1 extends Form  implements Runnable {
  /**
   * Static handle to the live screen. run sets it to null, and $define stores this only after run
   * has finished queuing, so it is null while the queues are being built.
   */
  public static Screen1 Screen1;
  /**
   * ModuleMethod fields for the nameless procedures, each given its own selector number in the
   * constructor. run passes lambda$Fn3 to lambda$Fn64 as component init thunks, the odd one of
   * each pair on the REPL path and the even one otherwise. It wraps lambda$Fn2 in a promise, and
   * $define binds lambda$Fn1 as the value thunk of a global variable.
   */
  static ModuleMethod lambda$Fn1 = null;
  static ModuleMethod lambda$Fn2 = null;
  static ModuleMethod lambda$Fn3 = null;
  static ModuleMethod lambda$Fn4 = null;
  static ModuleMethod lambda$Fn5 = null;
  static ModuleMethod lambda$Fn6 = null;
  static ModuleMethod lambda$Fn7 = null;
  static ModuleMethod lambda$Fn8 = null;
  static ModuleMethod lambda$Fn9 = null;
  static ModuleMethod lambda$Fn10 = null;
  static ModuleMethod lambda$Fn11 = null;
  static ModuleMethod lambda$Fn12 = null;
  static ModuleMethod lambda$Fn13 = null;
  static ModuleMethod lambda$Fn14 = null;
  static ModuleMethod lambda$Fn15 = null;
  static ModuleMethod lambda$Fn16 = null;
  static ModuleMethod lambda$Fn17 = null;
  static ModuleMethod lambda$Fn18 = null;
  static ModuleMethod lambda$Fn19 = null;
  static ModuleMethod lambda$Fn20 = null;
  static ModuleMethod lambda$Fn21 = null;
  static ModuleMethod lambda$Fn22 = null;
  static ModuleMethod lambda$Fn23 = null;
  static ModuleMethod lambda$Fn24 = null;
  static ModuleMethod lambda$Fn25 = null;
  static ModuleMethod lambda$Fn26 = null;
  static ModuleMethod lambda$Fn27 = null;
  static ModuleMethod lambda$Fn28 = null;
  static ModuleMethod lambda$Fn29 = null;
  static ModuleMethod lambda$Fn30 = null;
  static ModuleMethod lambda$Fn31 = null;
  static ModuleMethod lambda$Fn32 = null;
  static ModuleMethod lambda$Fn33 = null;
  static ModuleMethod lambda$Fn34 = null;
  static ModuleMethod lambda$Fn35 = null;
  static ModuleMethod lambda$Fn36 = null;
  static ModuleMethod lambda$Fn37 = null;
  static ModuleMethod lambda$Fn38 = null;
  static ModuleMethod lambda$Fn39 = null;
  static ModuleMethod lambda$Fn40 = null;
  static ModuleMethod lambda$Fn41 = null;
  static ModuleMethod lambda$Fn42 = null;
  static ModuleMethod lambda$Fn43 = null;
  static ModuleMethod lambda$Fn44 = null;
  static ModuleMethod lambda$Fn45 = null;
  static ModuleMethod lambda$Fn46 = null;
  static ModuleMethod lambda$Fn47 = null;
  static ModuleMethod lambda$Fn48 = null;
  static ModuleMethod lambda$Fn49 = null;
  static ModuleMethod lambda$Fn50 = null;
  static ModuleMethod lambda$Fn51 = null;
  static ModuleMethod lambda$Fn52 = null;
  static ModuleMethod lambda$Fn53 = null;
  static ModuleMethod lambda$Fn54 = null;
  static ModuleMethod lambda$Fn55 = null;
  static ModuleMethod lambda$Fn56 = null;
  static ModuleMethod lambda$Fn57 = null;
  static ModuleMethod lambda$Fn58 = null;
  static ModuleMethod lambda$Fn59 = null;
  static ModuleMethod lambda$Fn60 = null;
  static ModuleMethod lambda$Fn61 = null;
  static ModuleMethod lambda$Fn62 = null;
  static ModuleMethod lambda$Fn63 = null;
  static ModuleMethod lambda$Fn64 = null;
  /**
   * Queue of four-element lists: container symbol, component class name, component symbol, and
   * init thunk or false. addToComponents builds it newest first, and $define reverses it so
   * parents are created before their children.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Queue of (component symbol . event symbol) pairs. $define registers each with EventDispatcher
   * by walking the list as it stands, newest first, without reversing it.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Deferred steps, here promises, that $define forces in the order they were added, before any
   * component object exists.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, to each component object and to each event handler
   * ModuleMethod. dispatchEvent and lookupHandler read it, and run creates it fresh on every call.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variable values. dispatchEvent also looks for a handler here, under the bare
   * event name, when an event arrives without a component name.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Queue of (variable symbol, value thunk) lists. $define reverses it and binds each variable to
   * the result of calling its thunk.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Component fields are set to null in run and filled in $define through SlotSet using the
   * component symbol. Each field name therefore has to match its symbol exactly, for example 停止按钮
   * and Lit60.
   */
  public Button 停止按钮;
  public Button 前进按钮;
  public Button 发送按钮;
  public Button 右转按钮;
  public Image 图片1;
  public Notifier 对话框1;
  public Button 左转按钮;
  public Button 按钮1;
  public Button 按钮_识别;
  public TextBox 文本输入框1;
  public Label 标签1;
  public Label 标签3;
  public Label 标签4;
  public Label 标签_识别到的物体;
  public HorizontalArrangement 水平布局1;
  public HorizontalArrangement 水平布局10;
  public HorizontalArrangement 水平布局11;
  public HorizontalArrangement 水平布局12;
  public HorizontalArrangement 水平布局13;
  public HorizontalArrangement 水平布局14;
  public HorizontalArrangement 水平布局2;
  public HorizontalArrangement 水平布局3;
  public HorizontalArrangement 水平布局4;
  public HorizontalArrangement 水平布局5;
  public HorizontalArrangement 水平布局6;
  public HorizontalArrangement 水平布局7;
  public HorizontalArrangement 水平布局8;
  public HorizontalArrangement 水平布局9;
  /**
   * The client that every send handler writes to and that the timer reads from. Its queue entry
   * carries false instead of an init thunk, so $define skips the property step for it.
   */
  public BluetoothClient 蓝牙客户端1;
  public Button 蓝牙断开按钮;
  public ListPicker 蓝牙选择;
  /**
   * Clock polled by 计时器1$Timer. TimerEnabled is set false by Screen1$Initialize and by the
   * disconnect handler, and set true only after a successful pick.
   */
  public Clock 计时器1;
  public Label 连接状态标签;
  /**
   * Symbols and numbers created in the static block. One symbol serves as the component argument
   * of setAndCoerceProperty$Ex, as a key in the form environment and, through its name, as the
   * Java field to fill.
   */
  static final SimpleSymbol Lit0;
  static final SimpleSymbol Lit1;
  static final SimpleSymbol Lit2;
  static final SimpleSymbol Lit3;
  static final SimpleSymbol Lit4;
  static final SimpleSymbol Lit5;
  static final SimpleSymbol Lit6;
  static final SimpleSymbol Lit7;
  static final SimpleSymbol Lit8;
  static final SimpleSymbol Lit9;
  static final SimpleSymbol Lit10;
  static final SimpleSymbol Lit11;
  static final SimpleSymbol Lit12;
  static final SimpleSymbol Lit13;
  static final SimpleSymbol Lit14;
  static final SimpleSymbol Lit15;
  static final SimpleSymbol Lit16;
  static final SimpleSymbol Lit17;
  static final SimpleSymbol Lit18;
  static final SimpleSymbol Lit19;
  static final SimpleSymbol Lit20;
  static final IntNum Lit21;
  static final SimpleSymbol Lit22;
  static final SimpleSymbol Lit23;
  static final IntNum Lit24;
  static final SimpleSymbol Lit25;
  static final DFloNum Lit26;
  static final SimpleSymbol Lit27;
  static final SimpleSymbol Lit28;
  static final IntNum Lit29;
  static final SimpleSymbol Lit30;
  static final SimpleSymbol Lit31;
  static final SimpleSymbol Lit32;
  static final SimpleSymbol Lit33;
  static final SimpleSymbol Lit34;
  static final SimpleSymbol Lit35;
  static final SimpleSymbol Lit36;
  static final SimpleSymbol Lit37;
  /**
   * One-element list holding the text type symbol. callComponentMethod receives it as the argument
   * types for Connect. Lit52, Lit57, Lit61, Lit65, Lit71 and Lit77 are equal lists used by the
   * SendText calls.
   */
  static final PairWithPosition Lit38;
  static final SimpleSymbol Lit39;
  static final SimpleSymbol Lit40;
  static final SimpleSymbol Lit41;
  static final SimpleSymbol Lit42;
  static final SimpleSymbol Lit43;
  static final SimpleSymbol Lit44;
  static final IntNum Lit45;
  static final SimpleSymbol Lit46;
  static final SimpleSymbol Lit47;
  static final SimpleSymbol Lit48;
  static final SimpleSymbol Lit49;
  static final SimpleSymbol Lit50;
  static final SimpleSymbol Lit51;
  static final PairWithPosition Lit52;
  static final SimpleSymbol Lit53;
  static final SimpleSymbol Lit54;
  static final SimpleSymbol Lit55;
  static final SimpleSymbol Lit56;
  static final PairWithPosition Lit57;
  static final SimpleSymbol Lit58;
  static final SimpleSymbol Lit59;
  static final SimpleSymbol Lit60;
  static final PairWithPosition Lit61;
  static final SimpleSymbol Lit62;
  static final SimpleSymbol Lit63;
  static final SimpleSymbol Lit64;
  static final PairWithPosition Lit65;
  static final SimpleSymbol Lit66;
  static final SimpleSymbol Lit67;
  static final SimpleSymbol Lit68;
  static final SimpleSymbol Lit69;
  static final SimpleSymbol Lit70;
  static final PairWithPosition Lit71;
  static final SimpleSymbol Lit72;
  static final SimpleSymbol Lit73;
  static final SimpleSymbol Lit74;
  static final SimpleSymbol Lit75;
  static final SimpleSymbol Lit76;
  static final PairWithPosition Lit77;
  static final SimpleSymbol Lit78;
  static final SimpleSymbol Lit79;
  static final SimpleSymbol Lit80;
  static final IntNum Lit81;
  static final IntNum Lit82;
  static final SimpleSymbol Lit83;
  static final SimpleSymbol Lit84;
  static final SimpleSymbol Lit85;
  static final SimpleSymbol Lit86;
  static final SimpleSymbol Lit87;
  static final IntNum Lit88;
  static final SimpleSymbol Lit89;
  static final IntNum Lit90;
  /**
   * Argument type list (number number) for the > comparison in the timer handler. Lit93 is the
   * list (number) for the single ReceiveText argument.
   */
  static final PairWithPosition Lit91;
  static final SimpleSymbol Lit92;
  static final PairWithPosition Lit93;
  static final SimpleSymbol Lit94;
  static final SimpleSymbol Lit95;
  static final SimpleSymbol Lit96;
  static final SimpleSymbol Lit97;
  static final SimpleSymbol Lit98;
  static final SimpleSymbol Lit99;
  static final SimpleSymbol Lit100;
  static final SimpleSymbol Lit101;
  static final SimpleSymbol Lit102;
  static final SimpleSymbol Lit103;
  static final SimpleSymbol Lit104;
  static final SimpleSymbol Lit105;
  static final SimpleSymbol Lit106;
  static final SimpleSymbol Lit107;
  static final SimpleSymbol Lit108;
  static final SimpleSymbol Lit109;
  /**
   * Procedure handles for the form's own operations and event handlers, created in the
   * constructor. Each handler is stored in the form environment under a symbol such as 前进按钮$Click.
   */
  public final ModuleMethod $define;
  public final ModuleMethod $form$Mnenvironment;
  public final ModuleMethod $global$Mnvar$Mnenvironment;
  public final ModuleMethod $signature;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod Screen1$Initialize;
  public final ModuleMethod 停止按钮$Click;
  public final ModuleMethod 前进按钮$Click;
  public final ModuleMethod 发送按钮$Click;
  public final ModuleMethod 右转按钮$Click;
  public final ModuleMethod 按钮_识别$Click;
  public final ModuleMethod 左转按钮$Click;
  public final ModuleMethod 计时器1$Timer;
  public final ModuleMethod 蓝牙断开按钮$Click;
  public final ModuleMethod 蓝牙选择$AfterPicking;
  public final ModuleMethod 蓝牙选择$BeforePicking;

  /**
   * Resets all form state, then walks the components in layout order, parents first. Under the
   * REPL flag each step takes effect immediately and component results go to the consumer;
   * otherwise each step is only queued for $define. Every component follows one pattern: clear its
   * field, add or queue it under its container symbol, and then, if it has a handler, add that
   * handler to the form environment and register or queue its event.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0));
    // stringAppend joins the screen symbol's name with the suffix, giving Screen1-global-vars, so
    // the global environment is named apart from the form environment Screen1.
    FString string = strings.stringAppend(misc.symbol$To$String(Lit0), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(string == null ? null : string.toString());
    Screen1 = null;
    form$Mnname$Mnsymbol = Lit0;
    // All four queues are emptied here, so a second call to run starts from empty lists instead of
    // appending to the previous ones.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // The flag is tested again for every step. Any value other than Boolean.FALSE takes the REPL
    // branch, including null.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Sets the Title text and the Scrollable, ShowStatusBar and TitleVisible flags immediately.
      // Only the result of the last call is written to the consumer.
      runtime.setAndCoerceProperty$Ex(Lit0, Lit2, "Screen1", Lit3);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit4, Boolean.TRUE, Lit5);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit6, Boolean.TRUE, Lit5);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(Lit0, Lit7, Boolean.TRUE, Lit5), $result);
    } else {
      // Outside the REPL, lambda$Fn2 is wrapped in a promise and queued, and $define forces it
      // before any component is built.
      addToFormDoAfterCreation(new Promise(this.lambda$Fn2));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The Initialize handler is keyed by Lit17, the symbol Screen1$Initialize, which is the key
      // lookupHandler builds from Screen1 and Initialize.
      runtime.addToCurrentFormEnvironment(Lit17, this.Screen1$Initialize);
    } else {
      addToFormEnvironment(Lit17, this.Screen1$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Under the REPL flag the event is registered at once against the runtime's current form.
      // Otherwise the (Screen1 . Initialize) pair waits in events$Mnto$Mnregister.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    } else {
      addToEvents(Lit0, Lit18);
    }
    // The field is cleared here and holds the real Label only after $define has built it, once run
    // has finished.
    this.标签1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Lit0 as the container puts 标签1 directly on the form. In REPL mode the component goes to
      // the runtime right away and the returned value is written to the consumer.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.Label", Lit19, this.lambda$Fn3), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.Label", Lit19, this.lambda$Fn4);
    }
    this.水平布局1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit27, this.lambda$Fn5), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit27, this.lambda$Fn6);
    }
    this.水平布局4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // 水平布局4 names 水平布局1 (Lit27) as its container, so 水平布局1 has to be queued earlier. $define
      // looks the container up in the form environment when it builds the child.
      Values.writeValues(runtime.addComponentWithinRepl(Lit27, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit30, this.lambda$Fn7), $result);
    } else {
      addToComponents(Lit27, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit30, this.lambda$Fn8);
    }
    this.蓝牙选择 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The list picker sits inside 水平布局4, which sits inside 水平布局1, so it is three levels below
      // the form.
      Values.writeValues(runtime.addComponentWithinRepl(Lit30, "com.google.appinventor.components.runtime.ListPicker", Lit8, this.lambda$Fn9), $result);
    } else {
      addToComponents(Lit30, "com.google.appinventor.components.runtime.ListPicker", Lit8, this.lambda$Fn10);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The BeforePicking and AfterPicking handlers are added under the full event-name symbols
      // Lit34 and Lit39. Each event registration pairs the component symbol Lit8 with the bare
      // event symbol.
      runtime.addToCurrentFormEnvironment(Lit34, this.蓝牙选择$BeforePicking);
    } else {
      addToFormEnvironment(Lit34, this.蓝牙选择$BeforePicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "蓝牙选择", "BeforePicking");
    } else {
      addToEvents(Lit8, Lit35);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit39, this.蓝牙选择$AfterPicking);
    } else {
      addToFormEnvironment(Lit39, this.蓝牙选择$AfterPicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "蓝牙选择", "AfterPicking");
    } else {
      addToEvents(Lit8, Lit40);
    }
    this.水平布局3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit27, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit41, this.lambda$Fn11), $result);
    } else {
      addToComponents(Lit27, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit41, this.lambda$Fn12);
    }
    this.蓝牙断开按钮 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The disconnect button is placed in 水平布局3, a sibling of 水平布局4 inside 水平布局1.
      Values.writeValues(runtime.addComponentWithinRepl(Lit41, "com.google.appinventor.components.runtime.Button", Lit14, this.lambda$Fn13), $result);
    } else {
      addToComponents(Lit41, "com.google.appinventor.components.runtime.Button", Lit14, this.lambda$Fn14);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit42, this.蓝牙断开按钮$Click);
    } else {
      addToFormEnvironment(Lit42, this.蓝牙断开按钮$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "蓝牙断开按钮", "Click");
    } else {
      addToEvents(Lit14, Lit43);
    }
    this.水平布局2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit27, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit44, this.lambda$Fn15), $result);
    } else {
      addToComponents(Lit27, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit44, this.lambda$Fn16);
    }
    this.按钮1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit44, "com.google.appinventor.components.runtime.Button", Lit46, this.lambda$Fn17), $result);
    } else {
      addToComponents(Lit44, "com.google.appinventor.components.runtime.Button", Lit46, this.lambda$Fn18);
    }
    this.水平布局6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit47, this.lambda$Fn19), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit47, this.lambda$Fn20);
    }
    this.标签4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit47, "com.google.appinventor.components.runtime.Label", Lit48, this.lambda$Fn21), $result);
    } else {
      addToComponents(Lit47, "com.google.appinventor.components.runtime.Label", Lit48, this.lambda$Fn22);
    }
    // 连接状态标签 is the status label that Screen1$Initialize, 蓝牙选择$AfterPicking and 蓝牙断开按钮$Click
    // rewrite.
    this.连接状态标签 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit47, "com.google.appinventor.components.runtime.Label", Lit12, this.lambda$Fn23), $result);
    } else {
      addToComponents(Lit47, "com.google.appinventor.components.runtime.Label", Lit12, this.lambda$Fn24);
    }
    this.水平布局7 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit49, this.lambda$Fn25), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit49, this.lambda$Fn26);
    }
    this.前进按钮 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit49, "com.google.appinventor.components.runtime.Button", Lit50, this.lambda$Fn27), $result);
    } else {
      addToComponents(Lit49, "com.google.appinventor.components.runtime.Button", Lit50, this.lambda$Fn28);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit53, this.前进按钮$Click);
    } else {
      addToFormEnvironment(Lit53, this.前进按钮$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "前进按钮", "Click");
    } else {
      // Every button registration reuses Lit43, the symbol Click, as its event name.
      addToEvents(Lit50, Lit43);
    }
    this.水平布局8 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit54, this.lambda$Fn29), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit54, this.lambda$Fn30);
    }
    // 水平布局8 holds three inner arrangements, queued in the order 水平布局10, 水平布局11, 水平布局12, for 左转按钮,
    // 停止按钮 and 右转按钮.
    this.水平布局10 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit54, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit55, this.lambda$Fn31), $result);
    } else {
      addToComponents(Lit54, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit55, this.lambda$Fn32);
    }
    this.左转按钮 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit55, "com.google.appinventor.components.runtime.Button", Lit56, this.lambda$Fn33), $result);
    } else {
      addToComponents(Lit55, "com.google.appinventor.components.runtime.Button", Lit56, this.lambda$Fn34);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit58, this.左转按钮$Click);
    } else {
      addToFormEnvironment(Lit58, this.左转按钮$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "左转按钮", "Click");
    } else {
      addToEvents(Lit56, Lit43);
    }
    this.水平布局11 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit54, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit59, this.lambda$Fn35), $result);
    } else {
      addToComponents(Lit54, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit59, this.lambda$Fn36);
    }
    this.停止按钮 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit59, "com.google.appinventor.components.runtime.Button", Lit60, this.lambda$Fn37), $result);
    } else {
      addToComponents(Lit59, "com.google.appinventor.components.runtime.Button", Lit60, this.lambda$Fn38);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit62, this.停止按钮$Click);
    } else {
      addToFormEnvironment(Lit62, this.停止按钮$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "停止按钮", "Click");
    } else {
      addToEvents(Lit60, Lit43);
    }
    this.水平布局12 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit54, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit63, this.lambda$Fn39), $result);
    } else {
      addToComponents(Lit54, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit63, this.lambda$Fn40);
    }
    this.右转按钮 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit63, "com.google.appinventor.components.runtime.Button", Lit64, this.lambda$Fn41), $result);
    } else {
      addToComponents(Lit63, "com.google.appinventor.components.runtime.Button", Lit64, this.lambda$Fn42);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit66, this.右转按钮$Click);
    } else {
      addToFormEnvironment(Lit66, this.右转按钮$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "右转按钮", "Click");
    } else {
      addToEvents(Lit64, Lit43);
    }
    this.水平布局9 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit67, this.lambda$Fn43), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit67, this.lambda$Fn44);
    }
    // 标签_识别到的物体 is also the label that the timer handler overwrites with received text.
    this.标签_识别到的物体 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit67, "com.google.appinventor.components.runtime.Label", Lit68, this.lambda$Fn45), $result);
    } else {
      addToComponents(Lit67, "com.google.appinventor.components.runtime.Label", Lit68, this.lambda$Fn46);
    }
    this.按钮_识别 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit67, "com.google.appinventor.components.runtime.Button", Lit70, this.lambda$Fn47), $result);
    } else {
      addToComponents(Lit67, "com.google.appinventor.components.runtime.Button", Lit70, this.lambda$Fn48);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit72, this.按钮_识别$Click);
    } else {
      addToFormEnvironment(Lit72, this.按钮_识别$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "按钮_识别", "Click");
    } else {
      addToEvents(Lit70, Lit43);
    }
    this.水平布局13 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit73, this.lambda$Fn49), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit73, this.lambda$Fn50);
    }
    // The Text of 文本输入框1 is what 发送按钮$Click sends.
    this.文本输入框1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit73, "com.google.appinventor.components.runtime.TextBox", Lit74, this.lambda$Fn51), $result);
    } else {
      addToComponents(Lit73, "com.google.appinventor.components.runtime.TextBox", Lit74, this.lambda$Fn52);
    }
    this.发送按钮 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit73, "com.google.appinventor.components.runtime.Button", Lit76, this.lambda$Fn53), $result);
    } else {
      addToComponents(Lit73, "com.google.appinventor.components.runtime.Button", Lit76, this.lambda$Fn54);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit78, this.发送按钮$Click);
    } else {
      addToFormEnvironment(Lit78, this.发送按钮$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "发送按钮", "Click");
    } else {
      addToEvents(Lit76, Lit43);
    }
    this.水平布局14 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit79, this.lambda$Fn55), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit79, this.lambda$Fn56);
    }
    this.图片1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit79, "com.google.appinventor.components.runtime.Image", Lit80, this.lambda$Fn57), $result);
    } else {
      addToComponents(Lit79, "com.google.appinventor.components.runtime.Image", Lit80, this.lambda$Fn58);
    }
    this.水平布局5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit84, this.lambda$Fn59), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.HorizontalArrangement", Lit84, this.lambda$Fn60);
    }
    this.标签3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit84, "com.google.appinventor.components.runtime.Label", Lit85, this.lambda$Fn61), $result);
    } else {
      addToComponents(Lit84, "com.google.appinventor.components.runtime.Label", Lit85, this.lambda$Fn62);
    }
    this.对话框1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The Notifier and the BluetoothClient pass Boolean.FALSE instead of an init thunk, and
      // $define's init loop skips entries whose thunk is false.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.Notifier", Lit86, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.Notifier", Lit86, Boolean.FALSE);
    }
    this.蓝牙客户端1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.BluetoothClient", Lit10, Boolean.FALSE), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.BluetoothClient", Lit10, Boolean.FALSE);
    }
    this.计时器1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The clock's init thunk is queued here, and its Timer handler is added below under
      // 计时器1$Timer.
      Values.writeValues(runtime.addComponentWithinRepl(Lit0, "com.google.appinventor.components.runtime.Clock", Lit15, this.lambda$Fn63), $result);
    } else {
      addToComponents(Lit0, "com.google.appinventor.components.runtime.Clock", Lit15, this.lambda$Fn64);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(Lit94, this.计时器1$Timer);
    } else {
      addToFormEnvironment(Lit94, this.计时器1$Timer);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "计时器1", "Timer");
    } else {
      addToEvents(Lit15, Lit95);
    }
    runtime.initRuntime();
  }
  
  /**
   * Creates one frame object shared by every ModuleMethod and points it back at this screen. Each
   * ModuleMethod gets a distinct selector number that identifies its body to the frame, so
   * selectors must not repeat. The name argument is the symbol the method is known by, such as
   * Lit94 for 计时器1$Timer, and the last argument describes the accepted argument count. All of
   * these exist before run is called, which is what lets run store and queue them.
   */
  public Screen1() {
    ModuleInfo.register(this);
    final Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.$signature = new ModuleMethod(frame, 1, "$signature", 0);
    this.$form$Mnenvironment = new ModuleMethod(frame, 2, Lit96, 0);
    this.$global$Mnvar$Mnenvironment = new ModuleMethod(frame, 3, Lit97, 0);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, Lit98, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Lit99, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, Lit100, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, Lit101, 8194);
    this.lookup$Mnin$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 9, Lit102, 8193);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 11, Lit103, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 12, Lit104, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 13, Lit105, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 14, Lit106, 4097);
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 15, Lit107, 4097);
    this.dispatchEvent = new ModuleMethod(frame, 16, Lit108, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, Lit109, 8194);
    // lambda$Fn1 is a static field, so whichever screen instance was constructed last decides
    // which method object $define binds to the global Lit1.
    final ModuleMethod method = new ModuleMethod(frame, 18, null, 0);
    method.setProperty("source-location", "runtime6030331224161440534.scm:622");
    Screen1.lambda$Fn1 = method;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    this.lambda$Fn2 = new ModuleMethod(frame, 20, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 21, Lit17, 0);
    this.lambda$Fn3 = new ModuleMethod(frame, 22, null, 0);
    this.lambda$Fn4 = new ModuleMethod(frame, 23, null, 0);
    this.lambda$Fn5 = new ModuleMethod(frame, 24, null, 0);
    this.lambda$Fn6 = new ModuleMethod(frame, 25, null, 0);
    this.lambda$Fn7 = new ModuleMethod(frame, 26, null, 0);
    this.lambda$Fn8 = new ModuleMethod(frame, 27, null, 0);
    this.lambda$Fn9 = new ModuleMethod(frame, 28, null, 0);
    this.lambda$Fn10 = new ModuleMethod(frame, 29, null, 0);
    this.蓝牙选择$BeforePicking = new ModuleMethod(frame, 30, Lit34, 0);
    this.蓝牙选择$AfterPicking = new ModuleMethod(frame, 31, Lit39, 0);
    this.lambda$Fn11 = new ModuleMethod(frame, 32, null, 0);
    this.lambda$Fn12 = new ModuleMethod(frame, 33, null, 0);
    this.lambda$Fn13 = new ModuleMethod(frame, 34, null, 0);
    this.lambda$Fn14 = new ModuleMethod(frame, 35, null, 0);
    this.蓝牙断开按钮$Click = new ModuleMethod(frame, 36, Lit42, 0);
    this.lambda$Fn15 = new ModuleMethod(frame, 37, null, 0);
    this.lambda$Fn16 = new ModuleMethod(frame, 38, null, 0);
    this.lambda$Fn17 = new ModuleMethod(frame, 39, null, 0);
    this.lambda$Fn18 = new ModuleMethod(frame, 40, null, 0);
    this.lambda$Fn19 = new ModuleMethod(frame, 41, null, 0);
    this.lambda$Fn20 = new ModuleMethod(frame, 42, null, 0);
    this.lambda$Fn21 = new ModuleMethod(frame, 43, null, 0);
    this.lambda$Fn22 = new ModuleMethod(frame, 44, null, 0);
    this.lambda$Fn23 = new ModuleMethod(frame, 45, null, 0);
    this.lambda$Fn24 = new ModuleMethod(frame, 46, null, 0);
    this.lambda$Fn25 = new ModuleMethod(frame, 47, null, 0);
    this.lambda$Fn26 = new ModuleMethod(frame, 48, null, 0);
    this.lambda$Fn27 = new ModuleMethod(frame, 49, null, 0);
    this.lambda$Fn28 = new ModuleMethod(frame, 50, null, 0);
    this.前进按钮$Click = new ModuleMethod(frame, 51, Lit53, 0);
    this.lambda$Fn29 = new ModuleMethod(frame, 52, null, 0);
    this.lambda$Fn30 = new ModuleMethod(frame, 53, null, 0);
    this.lambda$Fn31 = new ModuleMethod(frame, 54, null, 0);
    this.lambda$Fn32 = new ModuleMethod(frame, 55, null, 0);
    this.lambda$Fn33 = new ModuleMethod(frame, 56, null, 0);
    this.lambda$Fn34 = new ModuleMethod(frame, 57, null, 0);
    this.左转按钮$Click = new ModuleMethod(frame, 58, Lit58, 0);
    this.lambda$Fn35 = new ModuleMethod(frame, 59, null, 0);
    this.lambda$Fn36 = new ModuleMethod(frame, 60, null, 0);
    this.lambda$Fn37 = new ModuleMethod(frame, 61, null, 0);
    this.lambda$Fn38 = new ModuleMethod(frame, 62, null, 0);
    this.停止按钮$Click = new ModuleMethod(frame, 63, Lit62, 0);
    this.lambda$Fn39 = new ModuleMethod(frame, 64, null, 0);
    this.lambda$Fn40 = new ModuleMethod(frame, 65, null, 0);
    this.lambda$Fn41 = new ModuleMethod(frame, 66, null, 0);
    this.lambda$Fn42 = new ModuleMethod(frame, 67, null, 0);
    this.右转按钮$Click = new ModuleMethod(frame, 68, Lit66, 0);
    this.lambda$Fn43 = new ModuleMethod(frame, 69, null, 0);
    this.lambda$Fn44 = new ModuleMethod(frame, 70, null, 0);
    this.lambda$Fn45 = new ModuleMethod(frame, 71, null, 0);
    this.lambda$Fn46 = new ModuleMethod(frame, 72, null, 0);
    this.lambda$Fn47 = new ModuleMethod(frame, 73, null, 0);
    this.lambda$Fn48 = new ModuleMethod(frame, 74, null, 0);
    this.按钮_识别$Click = new ModuleMethod(frame, 75, Lit72, 0);
    this.lambda$Fn49 = new ModuleMethod(frame, 76, null, 0);
    this.lambda$Fn50 = new ModuleMethod(frame, 77, null, 0);
    this.lambda$Fn51 = new ModuleMethod(frame, 78, null, 0);
    this.lambda$Fn52 = new ModuleMethod(frame, 79, null, 0);
    this.lambda$Fn53 = new ModuleMethod(frame, 80, null, 0);
    this.lambda$Fn54 = new ModuleMethod(frame, 81, null, 0);
    this.发送按钮$Click = new ModuleMethod(frame, 82, Lit78, 0);
    this.lambda$Fn55 = new ModuleMethod(frame, 83, null, 0);
    this.lambda$Fn56 = new ModuleMethod(frame, 84, null, 0);
    this.lambda$Fn57 = new ModuleMethod(frame, 85, null, 0);
    this.lambda$Fn58 = new ModuleMethod(frame, 86, null, 0);
    this.lambda$Fn59 = new ModuleMethod(frame, 87, null, 0);
    this.lambda$Fn60 = new ModuleMethod(frame, 88, null, 0);
    this.lambda$Fn61 = new ModuleMethod(frame, 89, null, 0);
    this.lambda$Fn62 = new ModuleMethod(frame, 90, null, 0);
    this.lambda$Fn63 = new ModuleMethod(frame, 91, null, 0);
    this.lambda$Fn64 = new ModuleMethod(frame, 92, null, 0);
    this.计时器1$Timer = new ModuleMethod(frame, 93, Lit94, 0);
  }
  
  /**
   * Returns a fixed string that does not depend on any state of the screen.
   */
  @Override
  public String $signature() {
    return "8d0055fbd8384ca5ee07c3c444f52fb2";
  }
  
  /**
   * The runtime reaches the handler environment through this override. It is null until run has
   * executed.
   */
  @Override
  public Environment $formEnvironment() {
    return this.form$Mnenvironment;
  }
  
  @Override
  public Environment $globalVarEnvironment() {
    return this.global$Mnvar$Mnenvironment;
  }
  
  /**
   * Binds name to object, replacing any earlier binding for the same symbol. run must already have
   * created the environment, or the call throws a NullPointerException.
   */
  public void addToFormEnvironment(final Symbol name, final Object object) {
    this.form$Mnenvironment.put(name, object);
  }
  
  /**
   * Returns the binding for name, or defaultValue when the environment is absent or the name is
   * unbound. Trace: with the environment null, i goes 1 to 2 and 2 & 1 is 0, so exists is false
   * and the default is returned. With the environment set, i goes 0 to 1 and exists is true.
   */
  public Object lookupInFormEnvironment(final Symbol name, Object defaultValue) {
    // the environment is consulted only once it exists
    int i;
    if (this.form$Mnenvironment == null) {
      i = 1;
    }
    else {
      i = 0;
    }
    i++;
    final boolean exists = (i & 1) != 0;
    if (exists ? this.form$Mnenvironment.isBound(name) : exists) {
      defaultValue = this.form$Mnenvironment.get(name);
    }
    return defaultValue;
  }
  
  /**
   * One-argument form, where a miss yields Boolean.FALSE. The global-variable lookup yields null
   * instead.
   */
  public Object lookupInFormEnvironment(final Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Unlike the lookups, this does no null check on the environment, so it needs run to have
   * completed first.
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }
  
  /**
   * Counterpart of addToFormEnvironment for global values. It likewise needs run to have created
   * the environment.
   */
  public void addToGlobalVarEnvironment(final Symbol name, final Object object) {
    this.global$Mnvar$Mnenvironment.put(name, object);
  }
  
  /**
   * Same guard and trace as lookupInFormEnvironment, applied to the global variable environment.
   */
  public Object lookupInGlobalVarEnvironment(final Symbol name, Object defaultValue) {
    // the environment is consulted only once it exists
    int i;
    if (this.global$Mnvar$Mnenvironment == null) {
      i = 1;
    }
    else {
      i = 0;
    }
    i++;
    final boolean exists = (i & 1) != 0;
    if (exists ? this.global$Mnvar$Mnenvironment.isBound(name) : exists) {
      defaultValue = this.global$Mnvar$Mnenvironment.get(name);
    }
    return defaultValue;
  }
  
  /**
   * Defaults to null, so dispatchEvent can detect a missing global handler with a plain null
   * check.
   */
  public Object lookupInGlobalVarEnvironment(final Symbol name) {
    return this.lookupInGlobalVarEnvironment(name, null);
  }
  
  /**
   * Prepends a (component . event) pair, so the newest registration sits at the head of the list.
   */
  public void addToEvents(final Object componentName, final Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }
  
  /**
   * Prepends one four-element list. Example: after 标签1 and then 水平布局1 are queued, the list starts
   * with 水平布局1, and $define's reverse puts 标签1 first again.
   */
  public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }
  
  /**
   * Prepends a (variable, thunk) list. The thunk is not called here, only later in $define.
   */
  public void addToGlobalVars(final Object var, final Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Prepends the thunk, and $define reverses the list so thunks run in the order they were added.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * Returns the unqualified class name, such as Button, for error reports. A null object would
   * throw, which is why the global branch of dispatchEvent checks for null before calling this.
   */
  public String getSimpleName(final Object object) {
    return object.getClass().getSimpleName();
  }
  
  /**
   * Runs the handler for one event and returns whether it completed. A null
   * registeredComponentName means the handler is a global variable named after the event.
   * Otherwise the name must be bound in the form environment to this exact componentObject, and
   * the handler is looked up under component$Event. A name bound to a different object returns
   * false and keeps the registration, while an unbound name drops it.
   */
  @Override
  public boolean dispatchEvent(final Component componentObject, final String registeredComponentName, final String eventName, final Object[] args) {
    // handled starts true, and only the global branch clears it, either when no handler is found
    // or when the handler throws.
    boolean handled = true;
    boolean result = false;
    if (registeredComponentName == null) {
      final Object handler = this.lookupInGlobalVarEnvironment(misc.string$To$Symbol(eventName));
      if (handler != null) {
        try {
          // The args array becomes a Scheme list that apply spreads over the handler's parameters,
          // so its length has to match the handler's arity.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (PermissionException exception) {
          // A permission failure goes to the form's PermissionDenied with the permission that was
          // needed, and the event counts as not handled.
          this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          handled = false;
        }
        catch (Throwable exception) {
          // Any other failure is reported with the component's class name, or the text null when
          // the event came without a component.
          this.handleException(exception, componentObject == null ? "null" : this.getSimpleName(componentObject), eventName);
          handled = false;
        }
      }
      else {
        handled = false;
      }
      result = handled;
    }
    else {
      final SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
      if (this.isBoundInFormEnvironment(registeredObject)) {
        // The test is identity, not equality: the event must come from the very object stored
        // under this name. An event from any other object is ignored and result stays false.
        if (this.lookupInFormEnvironment(registeredObject) == componentObject) {
          // The handler key joins the two names. For example, 前进按钮 and Click give the key run
          // stored as Lit53.
          final Object handler = this.lookupHandler(registeredComponentName, eventName);
          try {
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            result = true;
          }
          catch (PermissionException exception) {
            // Trace: a Button raising PermissionException makes isForm false, so !isForm is true
            // and PermissionDenied is called. The form raising it from any event other than
            // PermissionDenied also calls PermissionDenied. Only a failure inside the form's own
            // PermissionDenied event reaches handleException, so that failure is reported rather
            // than sent to PermissionDenied again.
            final boolean isForm = this == componentObject;
            if (isForm ? !IsEqual.apply(eventName, "PermissionDenied") : !isForm) {
              this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            }
            else {
              this.handleException(exception, registeredComponentName, eventName);
            }
          }
          catch (Throwable exception) {
            // The error is labelled with GetComponentName's result. When that is the empty string,
            // the class name from getSimpleName is used instead.
            String componentName = this.GetComponentName(componentObject);
            if (strings.isString$Eq(componentName, "")) {
              componentName = this.getSimpleName(componentObject);
            }
            this.handleException(exception, componentName, eventName);
          }
        }
      }
      else {
        // The name is not bound in this form, so the delegation is removed and the call returns
        // false.
        EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      }
    }
    return result;
  }
  
  /**
   * Builds the full event name, turns it into a symbol and looks it up with a Boolean.FALSE
   * default. The keys stored by run, such as 计时器1$Timer, have to be exactly what makeFullEventName
   * returns.
   */
  public Object lookupHandler(final String componentName, final String eventName) {
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName, eventName)));
  }
  
  /**
   * Turns the queues filled by run into a live screen. The form is bound under Screen1 before any
   * component is built, so top-level containers resolve. Components are built parent first, so
   * nested containers resolve. Global values are bound next, then init thunks run, and
   * callInitialize comes last. A YailRuntimeError is reported and ends the remaining steps, while
   * any other Throwable escapes through rethrow$.
   */
  @Override
  public void $define() throws IllegalAccessException {
    try {
      // setDefaults makes Scheme the current language before run executes the Scheme runtime
      // calls.
      final Language instance = Scheme.getInstance();
      Language.setDefaults(instance);
      try {
        // This is the Runnable run, which discards output. An exception from it is reported but
        // does not stop setup, so the later steps use whatever was queued before the failure.
        this.run();
      }
      catch (Exception ex) {
        this.handleException(ex, null, null);
      }
      Screen1.Screen1 = this;
      // Binding the form under its own symbol lets components whose container is Lit0 find this
      // object as their parent.
      this.addToFormEnvironment(Screen1.Lit0, this);
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair)events).getCdr()) {
        final Object eventInfo = ((Pair)events).getCar();
        final Object componentName = lists.car.apply1(eventInfo);
        final Object eventName = lists.cdr.apply1(eventInfo);
        // Every pair queued by run holds two symbols, and toString turns them into the component
        // and event names that EventDispatcher keys on.
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // Reversing restores the order in which run queued the components, parent containers
        // before children. The same reversed list is walked three times below.
        final LList components = lists.reverse(this.components$Mnto$Mncreate);
        // This global is queued after run's entries, so after the reverse in the loop below it is
        // bound last.
        this.addToGlobalVars(Screen1.Lit1, Screen1.lambda$Fn1);
        // misc.force evaluates each promise in the order it was added, and this happens before any
        // component object exists.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          misc.force(((Pair)rest).getCar());
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          final Object componentInfo = ((Pair)rest).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          final Object componentType = lists.cadr.apply1(componentInfo);
          // Example for 蓝牙选择: the container is 水平布局4, the type is the ListPicker class name and
          // the name is 蓝牙选择.
          final Symbol containerName = (Symbol)lists.car.apply1(componentInfo);
          final Object componentContainer = this.lookupInFormEnvironment(containerName);
          // Invoke.make constructs the component from its class name, passing the container object
          // as the constructor argument.
          final Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Sets the Java field of the same name and binds the symbol, so this.前进按钮 and the form
          // environment refer to one object.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          this.addToFormEnvironment((Symbol)componentName, componentObject);
        }
        for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          final Object varVal = ((Pair)rest).getCar();
          final Object var = lists.car.apply1(varVal);
          final Object valThunk = lists.cadr.apply1(varVal);
          // Each thunk is called here with no arguments, and its result becomes the variable's
          // value.
          this.addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          final Object componentInfo = ((Pair)rest).getCar();
          lists.caddr.apply1(componentInfo);
          final Object initThunk = lists.cadddr.apply1(componentInfo);
          // Entries with Boolean.FALSE, here the Notifier and the BluetoothClient, have no
          // property step.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
          final Object componentInfo = ((Pair)rest).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Reads each component back from its field by name, so a field renamed without its
          // symbol breaks this loop.
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError yailRuntimeError) {
        // Only YailRuntimeError is caught at this level, and the steps after the failing one are
        // skipped.
        this.handleException(yailRuntimeError, null, null);
      }
    }
    catch (Throwable undeclared$) {
      // rethrow$ passes the Throwable on unwrapped, even though $define declares only
      // IllegalAccessException.
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Joins the names of any number of symbols into one symbol. The loop collects the name strings
   * in reverse by prepending, reverseInPlace restores their order, and string-append is applied to
   * the list. Example: the symbols Screen1 and Initialize give the symbol Screen1Initialize. An
   * argument that is not a Symbol fails the cast.
   */
  public static SimpleSymbol lambda1symbolAppend$V(final Object[] argsArray) throws Throwable {
    final LList symbols = LList.makeList(argsArray, 0);
    final Procedure apply = Scheme.apply;
    final ModuleMethod string$Mnappend = strings.string$Mnappend;
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      final Pair pair = (Pair)rest;
      final Object cdr = pair.getCdr();
      final Object car = pair.getCar();
      names = Pair.make(misc.symbol$To$String((Symbol)car), names);
      rest = cdr;
    }
    return misc.string$To$Symbol((CharSequence)apply.apply2((Object)string$Mnappend, LList.reverseInPlace(names)));
  }
  
  static Object lambda2() {
    return null;
  }
  
  static {
    // readResolve returns the interned instance of each SimpleSymbol, so these constants are the
    // same objects as equally named symbols elsewhere and can be compared with ==.
    try {
      Lit0 = (SimpleSymbol)new SimpleSymbol("Screen1").readResolve();
      Lit1 = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      Lit2 = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      Lit3 = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      Lit4 = (SimpleSymbol)new SimpleSymbol("Scrollable").readResolve();
      Lit5 = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      Lit6 = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      Lit7 = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      Lit8 = (SimpleSymbol)new SimpleSymbol("蓝牙选择").readResolve();
      Lit9 = (SimpleSymbol)new SimpleSymbol("Enabled").readResolve();
      Lit10 = (SimpleSymbol)new SimpleSymbol("蓝牙客户端1").readResolve();
      Lit11 = (SimpleSymbol)new SimpleSymbol("Disconnect").readResolve();
      Lit12 = (SimpleSymbol)new SimpleSymbol("连接状态标签").readResolve();
      Lit13 = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      Lit14 = (SimpleSymbol)new SimpleSymbol("蓝牙断开按钮").readResolve();
      Lit15 = (SimpleSymbol)new SimpleSymbol("计时器1").readResolve();
      Lit16 = (SimpleSymbol)new SimpleSymbol("TimerEnabled").readResolve();
      Lit17 = (SimpleSymbol)new SimpleSymbol("Screen1$Initialize").readResolve();
      Lit18 = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      Lit19 = (SimpleSymbol)new SimpleSymbol("标签1").readResolve();
      Lit20 = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      // Lit21 is the number shared by most Width steps below and by the Height step of the
      // received-text label.
      Lit21 = IntNum.make(-2);
      Lit22 = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      Lit23 = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
      Lit24 = IntNum.make(1);
      Lit25 = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      Lit26 = DFloNum.make(28.0);
      Lit27 = (SimpleSymbol)new SimpleSymbol("水平布局1").readResolve();
      Lit28 = (SimpleSymbol)new SimpleSymbol("Alignment").readResolve();
      Lit29 = IntNum.make(2);
      Lit30 = (SimpleSymbol)new SimpleSymbol("水平布局4").readResolve();
      Lit31 = (SimpleSymbol)new SimpleSymbol("Elements").readResolve();
      Lit32 = (SimpleSymbol)new SimpleSymbol("AddressesAndNames").readResolve();
      Lit33 = (SimpleSymbol)new SimpleSymbol("list").readResolve();
      Lit34 = (SimpleSymbol)new SimpleSymbol("蓝牙选择$BeforePicking").readResolve();
      Lit35 = (SimpleSymbol)new SimpleSymbol("BeforePicking").readResolve();
      Lit36 = (SimpleSymbol)new SimpleSymbol("Selection").readResolve();
      Lit37 = (SimpleSymbol)new SimpleSymbol("Connect").readResolve();
      // The numbers passed to PairWithPosition are source positions attached to the list. They do
      // not change its contents.
      Lit38 = PairWithPosition.make((Object)Lit3, LList.Empty, "Screen1.yail", 221374);
      Lit39 = (SimpleSymbol)new SimpleSymbol("蓝牙选择$AfterPicking").readResolve();
      Lit40 = (SimpleSymbol)new SimpleSymbol("AfterPicking").readResolve();
      Lit41 = (SimpleSymbol)new SimpleSymbol("水平布局3").readResolve();
      Lit42 = (SimpleSymbol)new SimpleSymbol("蓝牙断开按钮$Click").readResolve();
      Lit43 = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      Lit44 = (SimpleSymbol)new SimpleSymbol("水平布局2").readResolve();
      Lit45 = IntNum.make(3);
      Lit46 = (SimpleSymbol)new SimpleSymbol("按钮1").readResolve();
      Lit47 = (SimpleSymbol)new SimpleSymbol("水平布局6").readResolve();
      Lit48 = (SimpleSymbol)new SimpleSymbol("标签4").readResolve();
      Lit49 = (SimpleSymbol)new SimpleSymbol("水平布局7").readResolve();
      Lit50 = (SimpleSymbol)new SimpleSymbol("前进按钮").readResolve();
      Lit51 = (SimpleSymbol)new SimpleSymbol("SendText").readResolve();
      Lit52 = PairWithPosition.make((Object)Lit3, LList.Empty, "Screen1.yail", 520307);
      Lit53 = (SimpleSymbol)new SimpleSymbol("前进按钮$Click").readResolve();
      Lit54 = (SimpleSymbol)new SimpleSymbol("水平布局8").readResolve();
      Lit55 = (SimpleSymbol)new SimpleSymbol("水平布局10").readResolve();
      Lit56 = (SimpleSymbol)new SimpleSymbol("左转按钮").readResolve();
      Lit57 = PairWithPosition.make((Object)Lit3, LList.Empty, "Screen1.yail", 618611);
      Lit58 = (SimpleSymbol)new SimpleSymbol("左转按钮$Click").readResolve();
      Lit59 = (SimpleSymbol)new SimpleSymbol("水平布局11").readResolve();
      Lit60 = (SimpleSymbol)new SimpleSymbol("停止按钮").readResolve();
      Lit61 = PairWithPosition.make((Object)Lit3, LList.Empty, "Screen1.yail", 688243);
      Lit62 = (SimpleSymbol)new SimpleSymbol("停止按钮$Click").readResolve();
      Lit63 = (SimpleSymbol)new SimpleSymbol("水平布局12").readResolve();
      Lit64 = (SimpleSymbol)new SimpleSymbol("右转按钮").readResolve();
      Lit65 = PairWithPosition.make((Object)Lit3, LList.Empty, "Screen1.yail", 757875);
      Lit66 = (SimpleSymbol)new SimpleSymbol("右转按钮$Click").readResolve();
      Lit67 = (SimpleSymbol)new SimpleSymbol("水平布局9").readResolve();
      Lit68 = (SimpleSymbol)new SimpleSymbol("标签_识别到的物体").readResolve();
      Lit69 = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      Lit70 = (SimpleSymbol)new SimpleSymbol("按钮_识别").readResolve();
      Lit71 = PairWithPosition.make((Object)Lit3, LList.Empty, "Screen1.yail", 888948);
      Lit72 = (SimpleSymbol)new SimpleSymbol("按钮_识别$Click").readResolve();
      Lit73 = (SimpleSymbol)new SimpleSymbol("水平布局13").readResolve();
      Lit74 = (SimpleSymbol)new SimpleSymbol("文本输入框1").readResolve();
      Lit75 = (SimpleSymbol)new SimpleSymbol("Hint").readResolve();
      Lit76 = (SimpleSymbol)new SimpleSymbol("发送按钮").readResolve();
      Lit77 = PairWithPosition.make((Object)Lit3, LList.Empty, "Screen1.yail", 979082);
      Lit78 = (SimpleSymbol)new SimpleSymbol("发送按钮$Click").readResolve();
      Lit79 = (SimpleSymbol)new SimpleSymbol("水平布局14").readResolve();
      Lit80 = (SimpleSymbol)new SimpleSymbol("图片1").readResolve();
      Lit81 = IntNum.make(200);
      Lit82 = IntNum.make(300);
      Lit83 = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      Lit84 = (SimpleSymbol)new SimpleSymbol("水平布局5").readResolve();
      Lit85 = (SimpleSymbol)new SimpleSymbol("标签3").readResolve();
      Lit86 = (SimpleSymbol)new SimpleSymbol("对话框1").readResolve();
      Lit87 = (SimpleSymbol)new SimpleSymbol("TimerInterval").readResolve();
      // Lit88 is 500, the TimerInterval given to the clock, which the Clock component reads in
      // milliseconds, so the timer handler fires twice a second.
      Lit88 = IntNum.make(500);
      Lit89 = (SimpleSymbol)new SimpleSymbol("BytesAvailableToReceive").readResolve();
      // Zero is the threshold the timer handler compares the available byte count against.
      Lit90 = IntNum.make(0);
      Lit91 = PairWithPosition.make((Object)Lit22, (Object)PairWithPosition.make((Object)Lit22, LList.Empty, "Screen1.yail", 1208508), "Screen1.yail", 1208500);
      Lit92 = (SimpleSymbol)new SimpleSymbol("ReceiveText").readResolve();
      Lit93 = PairWithPosition.make((Object)Lit22, LList.Empty, "Screen1.yail", 1208722);
      Lit94 = (SimpleSymbol)new SimpleSymbol("计时器1$Timer").readResolve();
      Lit95 = (SimpleSymbol)new SimpleSymbol("Timer").readResolve();
      // These symbols name the form's own operations, which the constructor exposes as
      // ModuleMethods.
      Lit96 = (SimpleSymbol)new SimpleSymbol("$form-environment").readResolve();
      Lit97 = (SimpleSymbol)new SimpleSymbol("$global-var-environment").readResolve();
      Lit98 = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      Lit99 = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      Lit100 = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      Lit101 = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      Lit102 = (SimpleSymbol)new SimpleSymbol("lookup-in-global-var-environment").readResolve();
      Lit103 = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      Lit104 = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      Lit105 = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      Lit106 = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      Lit107 = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      Lit108 = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      Lit109 = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
    }
    catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }
  
  /**
   * Applies the same four form properties that run sets directly under the REPL flag: Title text
   * Screen1 and three flags set true. It returns the last call's result.
   */
  static Object lambda3() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit0, Screen1.Lit2, "Screen1", Screen1.Lit3);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit0, Screen1.Lit4, Boolean.TRUE, Screen1.Lit5);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit0, Screen1.Lit6, Boolean.TRUE, Screen1.Lit5);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit0, Screen1.Lit7, Boolean.TRUE, Screen1.Lit5);
  }
  
  /**
   * Puts the screen in its disconnected state at start. The picker is enabled, the client's
   * Disconnect is called, the status text becomes 未连接, the disconnect button is disabled and the
   * polling timer is turned off. 蓝牙断开按钮$Click returns to the same state, apart from its status
   * text.
   */
  public Object Screen1$Initialize() throws Throwable {
    // Every handler calls setThisForm first, so the property and method calls that follow act on
    // this form.
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(Screen1.Lit8, Screen1.Lit9, Boolean.TRUE, Screen1.Lit5);
    // Disconnect takes no arguments, hence the two empty lists for argument values and types.
    runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit11, LList.Empty, LList.Empty);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit12, Screen1.Lit13, "未连接", Screen1.Lit3);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit14, Screen1.Lit9, Boolean.FALSE, Screen1.Lit5);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit15, Screen1.Lit16, Boolean.FALSE, Screen1.Lit5);
  }
  
  /**
   * Sets 标签1's width, text alignment, heading text and font size 28.0.
   */
  static Object lambda4() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit19, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit19, Screen1.Lit23, Screen1.Lit24, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit19, Screen1.Lit13, "燕山大学单片机二级项目", Screen1.Lit3);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit19, Screen1.Lit25, Screen1.Lit26, Screen1.Lit22);
  }
  
  /**
   * Same four steps as lambda4. Editing only one of the two copies would make them disagree.
   */
  static Object lambda5() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit19, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit19, Screen1.Lit23, Screen1.Lit24, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit19, Screen1.Lit13, "燕山大学单片机二级项目", Screen1.Lit3);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit19, Screen1.Lit25, Screen1.Lit26, Screen1.Lit22);
  }
  
  /**
   * Gives 水平布局1 the shared width and Alignment value 2. lambda7 repeats both steps.
   */
  static Object lambda6() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit27, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit27, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda7() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit27, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit27, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * 水平布局4 sets only its width, so its alignment stays whatever the component starts with.
   */
  static Object lambda8() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit30, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
  }
  
  static Object lambda9() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit30, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
  }
  
  /**
   * The picker's caption is the text 蓝牙选择, the same as its component name.
   */
  static Object lambda10() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit8, Screen1.Lit13, "蓝牙选择", Screen1.Lit3);
  }
  
  static Object lambda11() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit8, Screen1.Lit13, "蓝牙选择", Screen1.Lit3);
  }
  
  /**
   * Fills the picker's Elements with the client's AddressesAndNames just before the list opens, so
   * the choices match what the client reports at that moment. Lit33 makes the value be coerced as
   * a list.
   */
  public Object 蓝牙选择$BeforePicking() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit8, Screen1.Lit31, runtime.get$Mnproperty.apply2((Object)Screen1.Lit10, (Object)Screen1.Lit32), Screen1.Lit33);
  }
  
  /**
   * Connects the client to the picked entry. On success it switches the screen to its connected
   * state: picker disabled, disconnect button enabled, status 连接成功 and the timer running.
   */
  public Object 蓝牙选择$AfterPicking() throws Throwable {
    runtime.setThisForm();
    // The picked entry's Selection is passed to Connect with the type text from Lit38. Connect's
    // result is kept to decide which state follows.
    final Object connected = runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit37, LList.list1(runtime.get$Mnproperty.apply2((Object)Screen1.Lit8, (Object)Screen1.Lit36)), Screen1.Lit38);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit8, Screen1.Lit36, connected, Screen1.Lit3);
    // A failed Connect has already shown its error; the screen stays in its disconnected state.
    if (Boolean.FALSE.equals(connected)) {
      return Values.empty;
    }
    // These four steps are the reverse of 蓝牙断开按钮$Click, so the two handlers keep the picker and
    // the disconnect button from being enabled at the same time.
    runtime.setAndCoerceProperty$Ex(Screen1.Lit8, Screen1.Lit9, Boolean.FALSE, Screen1.Lit5);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit14, Screen1.Lit9, Boolean.TRUE, Screen1.Lit5);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit12, Screen1.Lit13, "连接成功", Screen1.Lit3);
    // Polling is switched on here and switched off in Screen1$Initialize and in the disconnect
    // handler.
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit15, Screen1.Lit16, Boolean.TRUE, Screen1.Lit5);
  }
  
  /**
   * 水平布局3 takes the shared width and Alignment value 2, like 水平布局1. lambda13 repeats both steps.
   */
  static Object lambda12() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit41, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit41, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda13() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit41, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit41, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * The disconnect button's caption is 断开. lambda15 sets the same caption.
   */
  static Object lambda14() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit14, Screen1.Lit13, "断开", Screen1.Lit3);
  }
  
  static Object lambda15() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit14, Screen1.Lit13, "断开", Screen1.Lit3);
  }
  
  /**
   * Disconnects the client and enables the picker again, so another device can be chosen. The
   * status becomes 连接断开 and the timer is stopped, so the timer handler no longer reads from the
   * client.
   */
  public Object 蓝牙断开按钮$Click() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit11, LList.Empty, LList.Empty);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit8, Screen1.Lit9, Boolean.TRUE, Screen1.Lit5);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit14, Screen1.Lit9, Boolean.FALSE, Screen1.Lit5);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit12, Screen1.Lit13, "连接断开", Screen1.Lit3);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit15, Screen1.Lit16, Boolean.FALSE, Screen1.Lit5);
  }
  
  /**
   * 水平布局2 differs from the other arrangements in 水平布局1 by using Alignment value 3 (Lit45).
   */
  static Object lambda16() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit44, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit44, Screen1.Lit28, Screen1.Lit45, Screen1.Lit22);
  }
  
  static Object lambda17() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit44, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit44, Screen1.Lit28, Screen1.Lit45, Screen1.Lit22);
  }
  
  /**
   * 按钮1's caption is the same text as its component name.
   */
  static Object lambda18() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit46, Screen1.Lit13, "按钮1", Screen1.Lit3);
  }
  
  static Object lambda19() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit46, Screen1.Lit13, "按钮1", Screen1.Lit3);
  }
  
  /**
   * 水平布局6 is the container of 标签4 and 连接状态标签 and takes the shared width and Alignment 2.
   */
  static Object lambda20() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit47, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit47, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda21() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit47, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit47, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * Fixed caption 当前状态: for 标签4, queued just before the status label in the same arrangement.
   */
  static Object lambda22() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit48, Screen1.Lit13, "当前状态:", Screen1.Lit3);
  }
  
  static Object lambda23() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit48, Screen1.Lit13, "当前状态:", Screen1.Lit3);
  }
  
  /**
   * The starting status text 未连接, the same value Screen1$Initialize writes again.
   */
  static Object lambda24() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit12, Screen1.Lit13, "未连接", Screen1.Lit3);
  }
  
  static Object lambda25() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit12, Screen1.Lit13, "未连接", Screen1.Lit3);
  }
  
  /**
   * 水平布局7 contains only 前进按钮.
   */
  static Object lambda26() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit49, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit49, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda27() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit49, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit49, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * The caption of 前进按钮 is 前进.
   */
  static Object lambda28() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit50, Screen1.Lit13, "前进", Screen1.Lit3);
  }
  
  static Object lambda29() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit50, Screen1.Lit13, "前进", Screen1.Lit3);
  }
  
  /**
   * Sends the fixed text 111 through SendText, typed as text by Lit52. The command buttons differ
   * only in the text they send: 左转按钮 222, 停止按钮 333, 右转按钮 444 and 按钮_识别 555.
   */
  public Object 前进按钮$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit51, LList.list1("111"), Screen1.Lit52);
  }
  
  /**
   * 水平布局8 sets only its width. Its three inner arrangements carry their own alignment.
   */
  static Object lambda30() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit54, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
  }
  
  static Object lambda31() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit54, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
  }
  
  /**
   * 水平布局10, the container of 左转按钮, takes the shared width and Alignment 2.
   */
  static Object lambda32() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit55, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit55, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda33() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit55, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit55, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * The caption of 左转按钮 is 左转.
   */
  static Object lambda34() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit56, Screen1.Lit13, "左转", Screen1.Lit3);
  }
  
  static Object lambda35() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit56, Screen1.Lit13, "左转", Screen1.Lit3);
  }
  
  /**
   * Sends 222 through SendText, typed as text by Lit57.
   */
  public Object 左转按钮$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit51, LList.list1("222"), Screen1.Lit57);
  }
  
  /**
   * 水平布局11, the container of 停止按钮, takes the shared width and Alignment 2.
   */
  static Object lambda36() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit59, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit59, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda37() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit59, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit59, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * The caption of 停止按钮 is 停止.
   */
  static Object lambda38() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit60, Screen1.Lit13, "停止", Screen1.Lit3);
  }
  
  static Object lambda39() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit60, Screen1.Lit13, "停止", Screen1.Lit3);
  }
  
  /**
   * Sends 333 through SendText, typed as text by Lit61.
   */
  public Object 停止按钮$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit51, LList.list1("333"), Screen1.Lit61);
  }
  
  /**
   * 水平布局12, the container of 右转按钮, takes the shared width and Alignment 2.
   */
  static Object lambda40() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit63, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit63, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda41() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit63, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit63, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * The caption of 右转按钮 is 右转.
   */
  static Object lambda42() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit64, Screen1.Lit13, "右转", Screen1.Lit3);
  }
  
  static Object lambda43() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit64, Screen1.Lit13, "右转", Screen1.Lit3);
  }
  
  /**
   * Sends 444 through SendText, typed as text by Lit65.
   */
  public Object 右转按钮$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit51, LList.list1("444"), Screen1.Lit65);
  }
  
  /**
   * 水平布局9 is the container of the received-text label and the 识别 button.
   */
  static Object lambda44() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit67, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit67, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda45() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit67, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit67, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * The received-text label takes the shared value for both Height and Width. It starts with the
   * text 识别到的物体 followed by a newline, which the first received text from the timer handler
   * replaces.
   */
  static Object lambda46() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit69, Screen1.Lit21, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit23, Screen1.Lit24, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit13, "识别到的物体\n", Screen1.Lit3);
  }
  
  static Object lambda47() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit69, Screen1.Lit21, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit23, Screen1.Lit24, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit13, "识别到的物体\n", Screen1.Lit3);
  }
  
  /**
   * 按钮_识别 takes the shared width and the caption 识别.
   */
  static Object lambda48() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit70, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit70, Screen1.Lit13, "识别", Screen1.Lit3);
  }
  
  static Object lambda49() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit70, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit70, Screen1.Lit13, "识别", Screen1.Lit3);
  }
  
  /**
   * Sends 555 through SendText. Whatever the client later receives is shown by the timer handler
   * in 标签_识别到的物体.
   */
  public Object 按钮_识别$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit51, LList.list1("555"), Screen1.Lit71);
  }
  
  /**
   * 水平布局13 sets only its width. It holds the input box and the send button.
   */
  static Object lambda50() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit73, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
  }
  
  static Object lambda51() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit73, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
  }
  
  /**
   * Hint text shown in 文本输入框1.
   */
  static Object lambda52() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit74, Screen1.Lit75, "文本输入框1提示", Screen1.Lit3);
  }
  
  static Object lambda53() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit74, Screen1.Lit75, "文本输入框1提示", Screen1.Lit3);
  }
  
  /**
   * The caption of 发送按钮 is 发送.
   */
  static Object lambda54() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit76, Screen1.Lit13, "发送", Screen1.Lit3);
  }
  
  static Object lambda55() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit76, Screen1.Lit13, "发送", Screen1.Lit3);
  }
  
  /**
   * Reads 文本输入框1's Text at the moment of the click and sends it through SendText with the text
   * type from Lit77.
   */
  public Object 发送按钮$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit51, LList.list1(runtime.get$Mnproperty.apply2((Object)Screen1.Lit74, (Object)Screen1.Lit13)), Screen1.Lit77);
  }
  
  /**
   * 水平布局14 is the container of 图片1 and takes the shared width and Alignment 2.
   */
  static Object lambda56() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit79, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit79, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  static Object lambda57() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit79, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit79, Screen1.Lit28, Screen1.Lit29, Screen1.Lit22);
  }
  
  /**
   * Gives the image a fixed Height of 200 and Width of 300 and loads its Picture from the packaged
   * image file.
   */
  static Object lambda58() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit80, Screen1.Lit69, Screen1.Lit81, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit80, Screen1.Lit20, Screen1.Lit82, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit80, Screen1.Lit83, "ysu.jpg", Screen1.Lit3);
  }
  
  static Object lambda59() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit80, Screen1.Lit69, Screen1.Lit81, Screen1.Lit22);
    runtime.setAndCoerceProperty$Ex(Screen1.Lit80, Screen1.Lit20, Screen1.Lit82, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit80, Screen1.Lit83, "ysu.jpg", Screen1.Lit3);
  }
  
  /**
   * 水平布局5 uses Alignment value 3, like 水平布局2.
   */
  static Object lambda60() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit84, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit84, Screen1.Lit28, Screen1.Lit45, Screen1.Lit22);
  }
  
  static Object lambda61() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit84, Screen1.Lit20, Screen1.Lit21, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit84, Screen1.Lit28, Screen1.Lit45, Screen1.Lit22);
  }
  
  /**
   * 标签3 takes TextAlignment value 2 and a fixed credit line as its text.
   */
  static Object lambda62() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit85, Screen1.Lit23, Screen1.Lit29, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit85, Screen1.Lit13, "designed by:张三 李四", Screen1.Lit3);
  }
  
  static Object lambda63() throws Throwable {
    runtime.setAndCoerceProperty$Ex(Screen1.Lit85, Screen1.Lit23, Screen1.Lit29, Screen1.Lit22);
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit85, Screen1.Lit13, "designed by:张三 李四", Screen1.Lit3);
  }
  
  /**
   * Sets the clock's TimerInterval to Lit88. It is the only clock property set at creation;
   * TimerEnabled is left to the event handlers.
   */
  static Object lambda64() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit15, Screen1.Lit87, Screen1.Lit88, Screen1.Lit22);
  }
  
  static Object lambda65() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Screen1.Lit15, Screen1.Lit87, Screen1.Lit88, Screen1.Lit22);
  }
  
  // shows whatever the Bluetooth client has received since the last tick
  public Object 计时器1$Timer() throws Throwable {
    runtime.setThisForm();
    // Trace: BytesAvailableToReceive is read once for the test against Lit90 and again for the
    // count passed to ReceiveText. With 12 bytes waiting and nothing arriving in between,
    // ReceiveText(12) returns the text, which replaces the label's Text. With 0 waiting nothing is
    // set and Values.empty is returned. Bytes arriving between the two reads are included in the
    // second count.
    return (runtime.callYailPrimitive((Procedure)Scheme.numGrt, LList.list2((Object)runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit89, LList.Empty, LList.Empty), (Object)Screen1.Lit90), Screen1.Lit91, ">") != Boolean.FALSE) ? runtime.setAndCoerceProperty$Ex(Screen1.Lit68, Screen1.Lit13, runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit92, LList.list1((Object)runtime.callComponentMethod(Screen1.Lit10, Screen1.Lit89, LList.Empty, LList.Empty)), Screen1.Lit93), Screen1.Lit3) : Values.empty;
  }
  
  /**
   * Runnable entry point. It swaps the context's consumer for VoidConsumer, so output from
   * run(CallContext) is discarded. Any Throwable is caught and handed, with the saved consumer, to
   * ModuleBody.runCleanup instead of being thrown here.
   */
  @Override
  public void run() {
    final CallContext instance = CallContext.getInstance();
    final Consumer consumer = instance.consumer;
    instance.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      this.run(instance);
      error = null;
    }
    catch (Throwable thrown) {
      error = thrown;
    }
    ModuleBody.runCleanup(instance, error, consumer);
  }
  
  /**
   * Casting to the type parameter lets a checked Throwable leave methods that do not declare it.
   * The RuntimeException return type only lets callers write throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
    throw (T)thrown;
  }
}
