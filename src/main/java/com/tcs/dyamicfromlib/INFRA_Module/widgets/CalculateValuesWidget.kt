package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.graphics.Color
import java.util.Locale

@Composable
fun getCalculateValuesWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    modifer: Modifier
) {
    val current = if (question.input_Type == "CalculateValues") {

        val AllowedString = question.inputAllowedValues ?: ""
        val resolvedExpression = replaceQuestionIdsWithValues(AllowedString, viewModel)
        formatDouble(evaluateExpression(resolvedExpression)).toString()

    } else ""


    val qq = question.question_Id ?: ""
    // This runs on every recomposition and stores the result, so other expressions can read it by
    // this question's ID.
    viewModel.updateFormValue(
        QuestionValueinfra(
            questionId = qq,
            optionId = current,
            value = current,
            inputType = question.input_Type ?: ""
        )
    )
    val text = viewModel.formValues[question.question_Id]?.value ?: ""
    CustomOutlinedTextField(
        value = text,
        onValueChange = { },
        modifier = modifer,
        readOnly = true,
        viewModel = viewModel,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.Black,
            backgroundColor = Color.Transparent,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor
        ),
        enabled = false
    )
}

/**
 * Evaluates an arithmetic expression using the Shunting Yard algorithm.
 * Supports +, -, *, /, and parentheses.
 */
fun evaluateExpression(expression: String): Double {
    Log.e("Current:", expression)
    // 1. Convert infix expression to postfix (RPN)
    val postfix = infixToPostfix(expression)
    // 2. Evaluate the postfix expression
    return evaluatePostfix(postfix)
}

fun evaluatePostfix(tokens: List<String>): Double {
    val stack = ArrayDeque<Double>()
    for (tokenStr in tokens) {
        val number = tokenStr.toDoubleOrNull()
        if (number != null) {
            stack.addLast(number)
        } else if (tokenStr in listOf("+", "-", "*", "/")) {
            // A missing operand counts as 0.0, so "-5" gives 0 - 5 = -5.
            val b = stack.removeLastOrNull() ?: 0.0
            val a = stack.removeLastOrNull() ?: 0.0
            val result = when (tokenStr) {
                "+" -> a + b
                "-" -> a - b
                "*" -> a * b
                "/" -> if (b != 0.0) a / b else Double.NaN
                else -> 0.0
            }
            stack.addLast(result)
        }
    }
    // Tokens that are neither numbers nor operators are skipped. An empty expression gives 0.0.
    return stack.lastOrNull() ?: 0.0
}

// Whole numbers lose their decimal part, others are rounded to two decimals
fun formatDouble(number: Double): String {
    if (number % 1 == 0.0) {
        // 3.0 becomes "3". toLong truncates and clamps to the Long range.
        return number.toLong().toString()
    }
    return try {
        String.format(Locale.ROOT, "%.2f", number).toDouble().toString()
    } catch (e: Exception) {
        number.toString()
    }
}

fun infixToPostfix(expression: String): List<String> {
    val output = mutableListOf<String>()
    val operators = ArrayDeque<Char>()
    // Tokenize the expression (handles multi-char numbers, decimals and words)
    val tokenRegex = "(\\d+(\\.\\d+)?|\\w+|[+*/()-])".toRegex()
    val tokens = tokenRegex.findAll(expression).map { it.value }.toList()
    val precedence = mapOf('+' to 1, '-' to 1, '*' to 2, '/' to 2, '(' to 0, ')' to 0)
    var prev: String? = null
    for (token in tokens) {
        when {
            // IF it's a word/variable OR a number, put directly in output
            token.toDoubleOrNull() != null || token.matches("\\w+".toRegex()) -> {
                output.add(token)
            }
            token == "(" -> operators.addLast('(')
            token == ")" -> {
                while (operators.isNotEmpty() && operators.last() != '(') {
                    output.add(operators.removeLast().toString())
                }
                if (operators.isNotEmpty() && operators.last() == '(') operators.removeLast()
            }
            // A minus with no left operand negates what follows: it becomes "-1 *", pushed
            // without popping so it binds to the next operand only.
            token == "-" && (prev == null || prev in listOf("+", "-", "*", "/", "(")) -> {
                output.add("-1")
                operators.addLast('*')
            }
            // IF it's an operator (+, -, *, /)
            token.length == 1 && token[0] in precedence -> {
                val c = token[0]
                // ">=" pops equal precedence first, making operators left-associative: "8-3-2"
                // becomes 8 3 - 2 -, which is 3. The 0 precedence of "(" keeps it on the stack.
                while (operators.isNotEmpty() && precedence[operators.last()]!! >= precedence[c]!!) {
                    output.add(operators.removeLast().toString())
                }
                operators.addLast(c)
            }
        }
        prev = token
    }
    while (operators.isNotEmpty()) {
        output.add(operators.removeLast().toString())
    }
    return output
}

fun replaceQuestionIdsWithValues(
    expression: String,
    viewModel: DynamicFormViewModelInfra
): String {
    // 1. Find all question IDs (alphanumeric with an optional decimal part)
    val questionIdRegex = "[a-zA-Z0-9]+(?:\\.[0-9]+)?".toRegex()
    val matchesList = questionIdRegex.findAll(expression).toList()

    if (matchesList.isEmpty()) return expression

    // 2. Map to store the temporary replacement label
    val wireProtectedMap = mutableMapOf<String, String>()
    var finalizedExpression = expression
    var searchFrom = 0

    matchesList.forEachIndexed { index, match ->
        val originalQuestionId = match.value
        val tempKey = "@TEMP$index@"

        // Get the current value of the question from the form values
        val actualValue = viewModel.formValues[originalQuestionId]?.value ?: "0.0"

        wireProtectedMap[tempKey] = actualValue
        // 3. Replace the question_Id with the temp key first
        // Only the first occurrence after the previous temp key is replaced
        val startIndex = finalizedExpression.indexOf(originalQuestionId, searchFrom)
        if (startIndex >= 0) {
            searchFrom = startIndex + tempKey.length
            finalizedExpression = finalizedExpression.replaceRange(
                startIndex,
                startIndex + originalQuestionId.length,
                tempKey
            )
        }
    }

    // 4. Now swap all the @TEMP@ keys with their actual values
    wireProtectedMap.forEach { (tempKey, actualValue) ->
        // Empty strings become "0"
        val safeValue = if (actualValue.isEmpty()) "0" else actualValue
        // Temp keys are swapped only after every ID is replaced, so digits and dots in the
        // inserted values are never matched again as question IDs.
        finalizedExpression = finalizedExpression.replace(tempKey, safeValue)
    }

    return finalizedExpression
}
