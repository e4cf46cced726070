/*
 * A private callback that takes a question id and does nothing.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

private object NoOpQuestionCallback : (String) -> Unit {
    override fun invoke(questionId: String) {}
}
