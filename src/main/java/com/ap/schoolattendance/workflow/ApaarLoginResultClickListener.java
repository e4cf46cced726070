/*
 * Handles clicks on a login-screen dialog, with the behaviour chosen by the action number fixed at
 * construction. Action 3 saves the apaarIdInput text, encrypted, under "userlogin" in the
 * "SCHOOL_EDU_ATT_GCM" preferences and then opens SignUpActivity. Actions 0, 1, 2 and 4, and any
 * other value, close the dialog and return the login form to a blank state with a new captcha.
 * Every branch reaches the screen through loginHolder.target.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.encryption.Encrypt;

public final class ApaarLoginResultClickListener
  implements View.OnClickListener
{
  public final Dialog dialog;
  /**
   * Only target is read from this holder, and each branch casts it to LoginActivity, so any other
   * object there throws ClassCastException on the first click.
   */
  public final ResponseWithArgumentCallback loginHolder;
  public final int action;
  
  public ApaarLoginResultClickListener(ResponseWithArgumentCallback loginHolder, Dialog dialog, int action)
  {
    this.action = action;
    this.loginHolder = loginHolder;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (this.action)
    {
    case 0:
    {
      // The dialog is closed first, then the form is shown again and all three inputs are emptied;
      // loadCaptcha runs after the clearing, so the next attempt is made against a fresh captcha.
      this.dialog.dismiss();
      LoginActivity localLoginActivity = (LoginActivity)this.loginHolder.target;
      localLoginActivity.loginLayout.setVisibility(View.VISIBLE);
      localLoginActivity.apaarIdInput.setText("");
      localLoginActivity.dobInput.setText("");
      localLoginActivity.captchaInput.setText("");
      localLoginActivity.loadCaptcha();
      return;
    }
    case 1:
    {
      this.dialog.dismiss();
      LoginActivity localLoginActivity = (LoginActivity)this.loginHolder.target;
      localLoginActivity.loginLayout.setVisibility(View.VISIBLE);
      localLoginActivity.apaarIdInput.setText("");
      localLoginActivity.dobInput.setText("");
      localLoginActivity.captchaInput.setText("");
      localLoginActivity.loadCaptcha();
      return;
    }
    case 2:
    {
      this.dialog.dismiss();
      LoginActivity localLoginActivity = (LoginActivity)this.loginHolder.target;
      localLoginActivity.loginLayout.setVisibility(View.VISIBLE);
      localLoginActivity.apaarIdInput.setText("");
      localLoginActivity.dobInput.setText("");
      localLoginActivity.captchaInput.setText("");
      localLoginActivity.loadCaptcha();
      return;
    }
    case 3:
    {
      // remember the entered login and continue to sign up
      LoginActivity localLoginActivity = (LoginActivity)this.loginHolder.target;
      // The opened preferences and editor are kept in the shared GlobalDeclarations fields, so
      // later readers of those fields use this same file; commit writes synchronously, so the
      // value is stored before SignUpActivity starts.
      GlobalDeclarations.preferences = localLoginActivity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
      GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
      GlobalDeclarations.editor.putString("userlogin", Encrypt.encrypt(localLoginActivity.apaarIdInput.getText().toString()));
      GlobalDeclarations.editor.commit();
      Intent localIntent = new Intent(localLoginActivity, SignUpActivity.class);
      // The extra carries the usernameInput text, while the login saved above comes from
      // apaarIdInput; the two fields are read separately.
      localIntent.putExtra("UserName", localLoginActivity.usernameInput.getText().toString());
      localLoginActivity.startActivity(localIntent);
      // Here the dialog closes only after the launch, and the login inputs keep their text.
      this.dialog.dismiss();
      return;
    }
    case 4:
    {
      this.dialog.dismiss();
      LoginActivity localLoginActivity = (LoginActivity)this.loginHolder.target;
      localLoginActivity.loginLayout.setVisibility(View.VISIBLE);
      localLoginActivity.apaarIdInput.setText("");
      localLoginActivity.dobInput.setText("");
      localLoginActivity.captchaInput.setText("");
      localLoginActivity.loadCaptcha();
      return;
    }
    default:
    {
      this.dialog.dismiss();
      LoginActivity localLoginActivity = (LoginActivity)this.loginHolder.target;
      localLoginActivity.loginLayout.setVisibility(View.VISIBLE);
      localLoginActivity.apaarIdInput.setText("");
      localLoginActivity.dobInput.setText("");
      localLoginActivity.captchaInput.setText("");
      localLoginActivity.loadCaptcha();
      return;
    }
    }
  }
}
