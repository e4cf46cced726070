/*
 * Dispatches one two-argument call to one of many unrelated bodies, chosen by the integer given at
 * construction. Some bodies append Java- or Kotlin-specific text or return types to
 * code-generation builders, some flatten Compose text style objects into plain lists or values
 * through a SaveableHolder, some compute snapping offsets or adjust a LocalTime to an AM/PM half,
 * and the rest forward to stored composable lambdas. Instances keep no state beyond that integer,
 * so one instance always runs the same body.
 */
package androidx.room.ext

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.ParagraphKt
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.room.compiler.codegen.CodeLanguage
import androidx.room.compiler.codegen.XCodeBlock
import androidx.room.compiler.codegen.XFunSpec
import androidx.room.compiler.codegen.XTypeName
import androidx.room.vo.DataClass
import androidx.room.vo.Entity

import com.tcs.dyamicfromlib.INFRA_Module.Timer.AmPmValue
import com.tcs.dyamicfromlib.INFRA_Module.Timer.`ComposableSingletons$WheelPickerKt`
import com.tcs.dyamicfromlib.INFRA_Module.Timer.`ComposableSingletons$WheelTimePickerKt`
import com.tcs.dyamicfromlib.INFRA_Module.Timer.SnapperLayoutInfo
import com.tcs.dyamicfromlib.INFRA_Module.Timer.SnapperLayoutItemInfo
import com.tcs.dyamicfromlib.INFRA_Module.utils.`ComposableSingletons$DownloadFileAnyExtensionFunctionWidgetKt`
import com.tcs.dyamicfromlib.INFRA_Module.utils.`ComposableSingletons$PermissionHandlerKt`
import com.tcs.dyamicfromlib.INFRA_Module.utils.`ComposableSingletons$ShowProgressBarKt`
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.`ComposableSingletons$ShowCapturedImagedialogWidgetKt`
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.`ComposableSingletons$ShowImageSelectionOptionWidgetKt`

import java.time.LocalTime

// Several two-argument lambdas merged into one class; classId selects the body to run.
class Xpoet_extLambda8(val classId: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Each branch casts both arguments to the types it expects, so arguments of any other type make
   * the call throw before any work is done. Branches that only mutate a builder fall through to
   * the Unit return at the end.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      0 -> {
        val p1 = p1 as XCodeBlock.Builder
          
        val p2 = p2 as CodeLanguage
          
        // The "%L" placeholder is filled with the literal "_map", so the builder receives
        // "_map.keySet()" for Java and "_map.keys" for Kotlin.
        p1.add(when (p2) {
            CodeLanguage.JAVA -> "%L.keySet()"

            CodeLanguage.KOTLIN -> "%L.keys"

        }, "_map")
      }

      1 -> {
        val p1 = p1 as SaveableHolder
          
        val p2 = p2 as ParagraphStyle
          
        // Builds a nine-entry positional list from a ParagraphStyle. Simple values are wrapped in
        // their value-class constructors, and nested values go through their own savers with the
        // same holder.
        return arrayListOf(TextAlign(p2.textAlign), TextDirection(p2.textDirection), SaversKt.save(TextUnit(p2.lineHeight), SaversKt.TextUnitSaver, p1), SaversKt.save(p2.textIndent, SaversKt.TextIndentSaver, p1), SaversKt.save(p2.platformStyle, ParagraphKt.PlatformParagraphStyleSaver, p1), SaversKt.save(p2.lineHeightStyle, SaversKt.LineHeightStyleSaver, p1), SaversKt.save(LineBreak(p2.lineBreak), ParagraphKt.LineBreakSaver, p1), Hyphens(p2.hyphens), SaversKt.save(p2.textMotion, ParagraphKt.TextMotionSaver, p1))
          
      }

      2 -> {
        val p1 = p1 as SaveableHolder
          
        val p2 = p2 as SpanStyle
          
        // Builds a fourteen-entry positional list from a SpanStyle. Both colours, the font size
        // and the letter spacing are wrapped before their savers run, while fontStyle,
        // fontSynthesis and fontFeatureSettings are placed in the list unchanged.
        return arrayListOf(SaversKt.save(Color(p2.textForegroundStyle.getColor_0d7_KjU()), SaversKt.ColorSaver, p1), SaversKt.save(TextUnit(p2.fontSize), SaversKt.TextUnitSaver, p1), SaversKt.save(p2.fontWeight, SaversKt.FontWeightSaver, p1), p2.fontStyle, p2.fontSynthesis, -1, p2.fontFeatureSettings, SaversKt.save(TextUnit(p2.letterSpacing), SaversKt.TextUnitSaver, p1), SaversKt.save(p2.baselineShift, SaversKt.BaselineShiftSaver, p1), SaversKt.save(p2.textGeometricTransform, SaversKt.TextGeometricTransformSaver, p1), SaversKt.save(p2.localeList, SaversKt.LocaleListSaver, p1), SaversKt.save(Color(p2.background), SaversKt.ColorSaver, p1), SaversKt.save(p2.textDecoration, SaversKt.TextDecorationSaver, p1), SaversKt.save(p2.shadow, SaversKt.ShadowSaver, p1))
          
      }

      3 -> {
        val p1 = p1 as SaveableHolder
          
        val p2 = p2 as TextLinkStyles
          
        // Saves the four link states in a fixed order (default, focused, hovered, pressed), each
        // through the same SpanStyle saver.
        return arrayListOf(SaversKt.save(p2.style, SaversKt.SpanStyleSaver, p1), SaversKt.save(p2.focusedStyle, SaversKt.SpanStyleSaver, p1), SaversKt.save(p2.hoveredStyle, SaversKt.SpanStyleSaver, p1), SaversKt.save(p2.pressedStyle, SaversKt.SpanStyleSaver, p1))
          
      }

      4 -> {
        val p1 = p1 as SaveableHolder
          
        val p2 = p2 as PlatformParagraphStyle
          
        // Produces a two-entry list: the font-padding flag unchanged and the emoji match wrapped
        // in its value class.
        return arrayListOf(p2.includeFontPadding, EmojiSupportMatch(p2.emojiSupportMatch))
          
      }

      5 -> {
        val p1 = p1 as SaveableHolder
          
        val p2 = p2 as LineBreak
          
        // Unlike the neighbouring branches, this returns the single mask value itself rather than
        // a list.
        return p2.mask
          
      }

      6 -> {
        val p1 = p1 as SaveableHolder
          
        val p2 = p2 as TextMotion
          
        // Produces a two-entry list of the wrapped linearity followed by the subpixel positioning
        // flag.
        return arrayListOf(TextMotion.Linearity(p2.linearity), p2.subpixelTextPositioning)
          
      }

      7 -> {
        val p1 = p1 as XCodeBlock.Builder
          
        val p2 = p2 as CodeLanguage
          
        // Adds the accessor with no format arguments, so the text is appended exactly as chosen
        // for the target language.
        p1.add(when (p2) {
            CodeLanguage.JAVA -> "getSql()"

            CodeLanguage.KOTLIN -> "sql"

        })
      }

      8 -> {
        val p1 = p1 as Entity
          
        val p2 = p2 as DataClass
          
      }

      9 -> {
        val p1 = p1 as XFunSpec.Builder
          
        val p2 = p2 as CodeLanguage
          
        // Sets the function's return type to a List of the language's class type with a wildcard
        // argument, so Java and Kotlin output each name their own class type.
        p1.returns(CommonTypeNames.LIST.parametrizedBy(when (p2) {
            CodeLanguage.JAVA -> CommonTypeNames.JAVA_CLASS

            CodeLanguage.KOTLIN -> CommonTypeNames.KOTLIN_CLASS

        }.parametrizedBy(XTypeName.ANY_WILDCARD)))
          
      }

      10 -> {
        // This branch and each numbered branch after it pass the first argument as a Composer and
        // the second as an Int to one stored composable lambda, and return that lambda's result.
        return (`ComposableSingletons$WheelPickerKt`.`lambda-1`.invoke(p1 as Composer, p2 as Int))
          
      }

      11 -> {
        return (`ComposableSingletons$WheelTimePickerKt`.`lambda-1`.invoke(p1 as Composer, p2 as Int))
          
      }

      12 -> {
        val p1 = p1 as SnapperLayoutInfo
          
        val p2 = p2 as SnapperLayoutItemInfo
          
        // The subtraction and halving run in Int before conversion, so odd differences truncate
        // toward zero. For example, layoutSize 101 and size 50 give 51 / 2 = 25, returned as
        // 25.0f.
        return (((p1.layoutSize - p2.size) / 2).toFloat())
          
      }

      13 -> {
        val p1 = p1 as SnapperLayoutInfo
          
        val p2 = p2 as SnapperLayoutItemInfo
          
        // Unlike the branch above, this keeps the full difference with no halving and returns an
        // Int. For example, layoutSize 101 and size 50 give 51. An item larger than the layout
        // gives a negative result.
        return ((p1.layoutSize - p2.size))
          
      }

      14 -> {
        val p1 = p1 as SnapperLayoutInfo
          
        val p2 = p2 as SnapperLayoutItemInfo
          
        // Returns 0 whatever layout and item are passed.
        return (0)
          
      }

      15 -> {
        val p1 = p1 as LocalTime
          
        val p2 = p2 as AmPmValue
          
        // The current half comes from the hour: 12 or later counts as PM. When it already matches
        // the requested value, the time is returned unchanged. Otherwise it moves 12 hours, so
        // 14:30 with AM becomes 02:30 and 09:00 with PM becomes 21:00. LocalTime arithmetic wraps
        // around midnight, so neither shift leaves the day.
        return (if ((if (p1.hour >= 12) AmPmValue.PM else AmPmValue.AM) != p2) {
            if (p2 == AmPmValue.AM) {
                p1.plusHours(-12)
                } 
            else {
                p1.plusHours(12)
                } 
            }
             else p1)
          
      }

      16 -> {
        return (`ComposableSingletons$DownloadFileAnyExtensionFunctionWidgetKt`.`lambda-1`.invoke(p1 as Composer, p2 as Int))
          
      }

      17 -> {
        return (`ComposableSingletons$DownloadFileAnyExtensionFunctionWidgetKt`.`lambda-2`.invoke(p1 as Composer, p2 as Int))
          
      }

      18 -> {
        return (`ComposableSingletons$DownloadFileAnyExtensionFunctionWidgetKt`.`lambda-3`.invoke(p1 as Composer, p2 as Int))
          
      }

      19 -> {
        return (`ComposableSingletons$DownloadFileAnyExtensionFunctionWidgetKt`.`lambda-4`.invoke(p1 as Composer, p2 as Int))
          
      }

      20 -> {
        return (`ComposableSingletons$PermissionHandlerKt`.`lambda-1`.invoke(p1 as Composer, p2 as Int))
          
      }

      21 -> {
        return (`ComposableSingletons$PermissionHandlerKt`.`lambda-2`.invoke(p1 as Composer, p2 as Int))
          
      }

      22 -> {
        return (`ComposableSingletons$ShowProgressBarKt`.`lambda-1`.invoke(p1 as Composer, p2 as Int))
          
      }

      23 -> {
        return (`ComposableSingletons$ShowProgressBarKt`.`lambda-2`.invoke(p1 as Composer, p2 as Int))
          
      }

      24 -> {
        return (`ComposableSingletons$ShowCapturedImagedialogWidgetKt`.`lambda-1`.invoke(p1 as Composer, p2 as Int))
          
      }

      25 -> {
        return (`ComposableSingletons$ShowCapturedImagedialogWidgetKt`.`lambda-2`.invoke(p1 as Composer, p2 as Int))
          
      }

      26 -> {
        return (`ComposableSingletons$ShowImageSelectionOptionWidgetKt`.`lambda-1`.invoke(p1 as Composer, p2 as Int))
          
      }

      27 -> {
        return (`ComposableSingletons$ShowImageSelectionOptionWidgetKt`.`lambda-2`.invoke(p1 as Composer, p2 as Int))
          
      }

      28 -> {
        return (`ComposableSingletons$ShowImageSelectionOptionWidgetKt`.`lambda-3`.invoke(p1 as Composer, p2 as Int))
          
      }

      else -> {
        // Every classId not matched above reaches this branch, including negative values and
        // values above 28.
        return (`ComposableSingletons$ShowImageSelectionOptionWidgetKt`.`lambda-4`.invoke(p1 as Composer, p2 as Int))
          
      }

    }
    // Reached only by the branches that have no return of their own, so their callers get Unit.
    return Unit
  }
}
