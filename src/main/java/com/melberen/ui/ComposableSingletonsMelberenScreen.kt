package com.melberen.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances; each wraps one of the numbered lambda classes that hold the body.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MelberenScreenKt` {
    /**
     * The first argument is the key the Compose runtime uses to identify this lambda's group in
     * the composition. Keys must stay unique within this object. Changing one makes saved state
     * for that lambda stop matching, so the runtime treats it as new content.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(416607419,
            false, `ComposableSingletons$MelberenScreenKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Property numbers and class suffixes do not follow the same order. Here lambda_2 wraps class
     * 25, and lambda_10 wraps class 2. Look up the wrapped class on each line instead of deriving
     * it from the property name.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1152640823,
            false, `ComposableSingletons$MelberenScreenKt$25`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-178304988,
            false, `ComposableSingletons$MelberenScreenKt$36`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1519807584,
            false, `ComposableSingletons$MelberenScreenKt$47`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(299667331,
            false, `ComposableSingletons$MelberenScreenKt$58`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-1041835265,
            false, `ComposableSingletons$MelberenScreenKt$69`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(777639650,
            false, `ComposableSingletons$MelberenScreenKt$80`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(-563862946,
            false, `ComposableSingletons$MelberenScreenKt$91`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(1255611969,
            false, `ComposableSingletons$MelberenScreenKt$102`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Class suffix 2 shows up here, not next to lambda_2. Adding or removing a class can renumber
     * the suffixes on many lines at once, so check every pairing after such a change.
     */
    internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-85890627,
            false, `ComposableSingletons$MelberenScreenKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(1733584288,
            false, `ComposableSingletons$MelberenScreenKt$13`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(392081692,
            false, `ComposableSingletons$MelberenScreenKt$17`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(-1795151233,
            false, `ComposableSingletons$MelberenScreenKt$18`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(-2004367522,
            false, `ComposableSingletons$MelberenScreenKt$19`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(727003693,
            false, `ComposableSingletons$MelberenScreenKt$20`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * The Function3 shape puts the receiver scope first, then the Composer and the Int change
     * flags. This one takes LazyItemScope, so it can only be used where a lazy list hands out an
     * item scope.
     */
    internal val lambda_16: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1653221638,
            false, `ComposableSingletons$MelberenScreenKt$21`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The ColumnScope receiver ties this lambda to content slots that provide a column scope.
     * Passing it where a RowScope or LazyItemScope slot is expected will not type-check.
     */
    internal val lambda_17: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-1249349277,
            false, `ComposableSingletons$MelberenScreenKt$22`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_18: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(73351025,
            false, `ComposableSingletons$MelberenScreenKt$23`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The RowScope receiver ties this lambda to content slots that provide a row scope.
     */
    internal val lambda_19: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(859555822,
            false, `ComposableSingletons$MelberenScreenKt$24`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_20: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-666847621,
            false, `ComposableSingletons$MelberenScreenKt$26`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_21: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-686388759,
            false, `ComposableSingletons$MelberenScreenKt$27`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_22: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-339390624,
            false, `ComposableSingletons$MelberenScreenKt$28`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_23: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-807025262,
            false, `ComposableSingletons$MelberenScreenKt$29`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_24: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(2145673087,
            false, `ComposableSingletons$MelberenScreenKt$30`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_25: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(1678038449,
            false, `ComposableSingletons$MelberenScreenKt$31`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_26: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(335769502,
            false, `ComposableSingletons$MelberenScreenKt$32`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_27: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-131865136,
            false, `ComposableSingletons$MelberenScreenKt$33`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_28: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1968769110,
            false, `ComposableSingletons$MelberenScreenKt$34`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_29: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-1474134083,
            false, `ComposableSingletons$MelberenScreenKt$35`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_30: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1941768721,
            false, `ComposableSingletons$MelberenScreenKt$37`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_31: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1709761709,
            false, `ComposableSingletons$MelberenScreenKt$38`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_32: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(457245884,
            false, `ComposableSingletons$MelberenScreenKt$39`.INSTANCE) as Function3<ColumnScope, Composer, Int, Unit>

    internal val lambda_33: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1154526006,
            false, `ComposableSingletons$MelberenScreenKt$40`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_34: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-222362141,
            false, `ComposableSingletons$MelberenScreenKt$41`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_35: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-177596972,
            false, `ComposableSingletons$MelberenScreenKt$42`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_36: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-566349628,
            false, `ComposableSingletons$MelberenScreenKt$43`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * After a long run of receiver-taking lambdas, this goes back to the plain Function2 shape.
     * Check the declared type against the slot it fills, not against its neighbours.
     */
    internal val lambda_37: Function2<Composer, Int, Unit> = composableLambdaInstance(-1271560508,
            false, `ComposableSingletons$MelberenScreenKt$44`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_38: Function2<Composer, Int, Unit> = composableLambdaInstance(1788287767,
            false, `ComposableSingletons$MelberenScreenKt$45`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_39: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(15341248,
            false, `ComposableSingletons$MelberenScreenKt$46`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_40: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-710691894,
            false, `ComposableSingletons$MelberenScreenKt$48`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_41: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1046935244,
            false, `ComposableSingletons$MelberenScreenKt$49`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_42: Function2<Composer, Int, Unit> = composableLambdaInstance(890850001,
            false, `ComposableSingletons$MelberenScreenKt$50`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_43: Function2<Composer, Int, Unit> = composableLambdaInstance(-377820078,
            false, `ComposableSingletons$MelberenScreenKt$51`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_44: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-511522488,
            false, `ComposableSingletons$MelberenScreenKt$52`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_45: Function2<Composer, Int, Unit> = composableLambdaInstance(2035526291,
            false, `ComposableSingletons$MelberenScreenKt$53`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_46: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1285452685,
            false, `ComposableSingletons$MelberenScreenKt$54`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_47: Function2<Composer, Int, Unit> = composableLambdaInstance(-801680648,
            false, `ComposableSingletons$MelberenScreenKt$55`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_48: Function2<Composer, Int, Unit> = composableLambdaInstance(-2020190499,
            false, `ComposableSingletons$MelberenScreenKt$56`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_49: Function2<Composer, Int, Unit> = composableLambdaInstance(973448374,
            false, `ComposableSingletons$MelberenScreenKt$57`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Suffix 58 was taken by lambda_5, so this line skips from 57 to 59. Gaps like this are
     * expected and do not mean a class is absent.
     */
    internal val lambda_50: Function2<Composer, Int, Unit> = composableLambdaInstance(-503412691,
            false, `ComposableSingletons$MelberenScreenKt$59`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_51: Function2<Composer, Int, Unit> = composableLambdaInstance(1585912238,
            false, `ComposableSingletons$MelberenScreenKt$60`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_52: Function2<Composer, Int, Unit> = composableLambdaInstance(-619730129,
            false, `ComposableSingletons$MelberenScreenKt$61`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_53: Function2<Composer, Int, Unit> = composableLambdaInstance(1469594800,
            false, `ComposableSingletons$MelberenScreenKt$62`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_54: Function2<Composer, Int, Unit> = composableLambdaInstance(-736047567,
            false, `ComposableSingletons$MelberenScreenKt$63`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_55: Function2<Composer, Int, Unit> = composableLambdaInstance(1353277362,
            false, `ComposableSingletons$MelberenScreenKt$64`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_56: Function2<Composer, Int, Unit> = composableLambdaInstance(-852365005,
            false, `ComposableSingletons$MelberenScreenKt$65`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_57: Function2<Composer, Int, Unit> = composableLambdaInstance(1236959924,
            false, `ComposableSingletons$MelberenScreenKt$66`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_58: Function2<Composer, Int, Unit> = composableLambdaInstance(-968682443,
            false, `ComposableSingletons$MelberenScreenKt$67`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_59: Function2<Composer, Int, Unit> = composableLambdaInstance(-602296035,
            false, `ComposableSingletons$MelberenScreenKt$68`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_60: Function2<Composer, Int, Unit> = composableLambdaInstance(1487028894,
            false, `ComposableSingletons$MelberenScreenKt$70`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_61: Function2<Composer, Int, Unit> = composableLambdaInstance(-718613473,
            false, `ComposableSingletons$MelberenScreenKt$71`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_62: Function2<Composer, Int, Unit> = composableLambdaInstance(1370711456,
            false, `ComposableSingletons$MelberenScreenKt$72`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_63: Function2<Composer, Int, Unit> = composableLambdaInstance(-834930911,
            false, `ComposableSingletons$MelberenScreenKt$73`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_64: Function2<Composer, Int, Unit> = composableLambdaInstance(1254394018,
            false, `ComposableSingletons$MelberenScreenKt$74`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_65: Function2<Composer, Int, Unit> = composableLambdaInstance(-951248349,
            false, `ComposableSingletons$MelberenScreenKt$75`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_66: Function2<Composer, Int, Unit> = composableLambdaInstance(1138076580,
            false, `ComposableSingletons$MelberenScreenKt$76`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_67: Function2<Composer, Int, Unit> = composableLambdaInstance(-1067565787,
            false, `ComposableSingletons$MelberenScreenKt$77`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_68: Function2<Composer, Int, Unit> = composableLambdaInstance(1021759142,
            false, `ComposableSingletons$MelberenScreenKt$78`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_69: Function2<Composer, Int, Unit> = composableLambdaInstance(-257732676,
            false, `ComposableSingletons$MelberenScreenKt$79`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_70: Function2<Composer, Int, Unit> = composableLambdaInstance(1831592253,
            false, `ComposableSingletons$MelberenScreenKt$81`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_71: Function2<Composer, Int, Unit> = composableLambdaInstance(-374050114,
            false, `ComposableSingletons$MelberenScreenKt$82`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_72: Function2<Composer, Int, Unit> = composableLambdaInstance(1715274815,
            false, `ComposableSingletons$MelberenScreenKt$83`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_73: Function2<Composer, Int, Unit> = composableLambdaInstance(-490367552,
            false, `ComposableSingletons$MelberenScreenKt$84`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_74: Function2<Composer, Int, Unit> = composableLambdaInstance(1598957377,
            false, `ComposableSingletons$MelberenScreenKt$85`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_75: Function2<Composer, Int, Unit> = composableLambdaInstance(-606684990,
            false, `ComposableSingletons$MelberenScreenKt$86`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_76: Function2<Composer, Int, Unit> = composableLambdaInstance(1482639939,
            false, `ComposableSingletons$MelberenScreenKt$87`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_77: Function2<Composer, Int, Unit> = composableLambdaInstance(-723002428,
            false, `ComposableSingletons$MelberenScreenKt$88`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_78: Function2<Composer, Int, Unit> = composableLambdaInstance(1366322501,
            false, `ComposableSingletons$MelberenScreenKt$89`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Suffix 80 belongs to lambda_7 and suffix 91 to lambda_8. That is why this stretch skips
     * them.
     */
    internal val lambda_79: Function2<Composer, Int, Unit> = composableLambdaInstance(86830683,
            false, `ComposableSingletons$MelberenScreenKt$90`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_80: Function2<Composer, Int, Unit> = composableLambdaInstance(-2118811684,
            false, `ComposableSingletons$MelberenScreenKt$92`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_81: Function2<Composer, Int, Unit> = composableLambdaInstance(-29486755,
            false, `ComposableSingletons$MelberenScreenKt$93`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_82: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1035353193,
            false, `ComposableSingletons$MelberenScreenKt$94`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_83: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(807626599,
            false, `ComposableSingletons$MelberenScreenKt$95`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_84: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1446109443,
            false, `ComposableSingletons$MelberenScreenKt$96`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_85: Function2<Composer, Int, Unit> = composableLambdaInstance(377581031,
            false, `ComposableSingletons$MelberenScreenKt$97`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_86: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-98170320,
            false, `ComposableSingletons$MelberenScreenKt$98`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_87: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1367009063,
            false, `ComposableSingletons$MelberenScreenKt$99`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_88: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(539328925,
            false, `ComposableSingletons$MelberenScreenKt$100`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_89: Function2<Composer, Int, Unit> = composableLambdaInstance(-2013660255,
            false, `ComposableSingletons$MelberenScreenKt$101`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_90: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(2121312093,
            false, `ComposableSingletons$MelberenScreenKt$103`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_91: Function2<Composer, Int, Unit> = composableLambdaInstance(-1487556692,
            false, `ComposableSingletons$MelberenScreenKt$104`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_92: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1770706860,
            false, `ComposableSingletons$MelberenScreenKt$105`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_93: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1750774063,
            false, `ComposableSingletons$MelberenScreenKt$106`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_94: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-2006912153,
            false, `ComposableSingletons$MelberenScreenKt$107`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_95: Function2<Composer, Int, Unit> = composableLambdaInstance(1911993571,
            false, `ComposableSingletons$MelberenScreenKt$108`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_96: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1119085657,
            false, `ComposableSingletons$MelberenScreenKt$109`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_97: Function2<Composer, Int, Unit> = composableLambdaInstance(157238948,
            false, `ComposableSingletons$MelberenScreenKt$110`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_98: Function2<Composer, Int, Unit> = composableLambdaInstance(1344960529,
            false, `ComposableSingletons$MelberenScreenKt$111`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_99: Function2<Composer, Int, Unit> = composableLambdaInstance(-1213973510,
            false, `ComposableSingletons$MelberenScreenKt$112`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * Suffixes 3 through 16 are wrapped at the end of the object, except 13, which sits with
     * lambda_11. The low suffixes do not line up with the low property numbers.
     */
    internal val lambda_100: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-924819155,
            false, `ComposableSingletons$MelberenScreenKt$3`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_101: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1742013974,
            false, `ComposableSingletons$MelberenScreenKt$4`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_102: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-2059350054,
            false, `ComposableSingletons$MelberenScreenKt$5`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_103: Function2<Composer, Int, Unit> = composableLambdaInstance(867570217,
            false, `ComposableSingletons$MelberenScreenKt$6`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_104: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1939609984,
            false, `ComposableSingletons$MelberenScreenKt$7`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_105: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-339417993,
            false, `ComposableSingletons$MelberenScreenKt$8`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_106: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-288733000,
            false, `ComposableSingletons$MelberenScreenKt$9`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_107: Function2<Composer, Int, Unit> = composableLambdaInstance(-447921206,
            false, `ComposableSingletons$MelberenScreenKt$10`.INSTANCE) as Function2<Composer, Int, Unit>

    internal val lambda_108: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1815806764,
            false, `ComposableSingletons$MelberenScreenKt$11`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_109: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1571202165,
            false, `ComposableSingletons$MelberenScreenKt$12`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_110: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-664035742,
            false, `ComposableSingletons$MelberenScreenKt$14`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_111: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-409469479,
            false, `ComposableSingletons$MelberenScreenKt$15`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the last property. All 112 are created together when the object is first accessed,
     * because a Kotlin object initializes every property in its initializer. The JVM runs that
     * initializer once per class loader, so every thread sees the same instances.
     */
    internal val lambda_112: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(673657237,
            false, `ComposableSingletons$MelberenScreenKt$16`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
}
