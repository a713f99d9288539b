/*
 * Salary calculator screen with a three-question quiz. onCreate first applies the language saved
 * in the user_session preferences, then binds the salary inputs, result views and quiz views and
 * hands them to click listeners. The calculate listener gets every input and output view, and both
 * quiz buttons share one SalaryAnswerHandler. The quiz text comes from questions at
 * currentQuestionIndex through updateQuestionView.
 */
package com.example.myapplication;

import androidx.appcompat.app.AppCompatActivity;

import app.sheet.QuizClickListener;
import app.sheet.SalaryCalculateClickListener;
import app.sheet.SalaryAnswerHandler;
import app.sheet.QuizQuestion;
import app.sheet.FormulaKeyListener;
import app.sheet.SalaryClickListener;
import app.sheet.ClickHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class SalaryCalculatorActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Fixed list of three questions built from string resources; its order is what
     * currentQuestionIndex indexes into.
     */
    public final List<QuizQuestion> questions;
    /**
     * Starts at 0, so the first question shows on creation; a value of 3 or more makes
     * updateQuestionView throw IndexOutOfBoundsException.
     */
    public int currentQuestionIndex;

    public SalaryCalculatorActivity() {
        super();
        this.questions = CollectionsKt.listOf(new QuizQuestion[]{new QuizQuestion(R.string.q1_text, R.string.q1_op1, R.string.q1_op2, 2, R.string.q1_info), new QuizQuestion(R.string.q2_text, R.string.q2_op1, R.string.q2_op2, 1, R.string.q2_info), new QuizQuestion(R.string.q3_text, R.string.q3_op1, R.string.q3_op2, 2, R.string.q3_info)});
    }

    public static final void updateQuestionView(SalaryCalculatorActivity activity, TextView tvQuizQuestion, Button btnQuiz1, Button btnQuiz2) {
        // Text is resolved through getString, so it follows the locale set at the start of
        // onCreate.
        QuizQuestion question = (QuizQuestion) activity.questions.get(activity.currentQuestionIndex);
        tvQuizQuestion.setText(activity.getString(question.textRes));
        btnQuiz1.setText(activity.getString(question.option1Res));
        btnQuiz2.setText(activity.getString(question.option2Res));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = this.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        String savedLang = prefs.getString("app_lang", "en");
        // Falls back to en if the stored value is null.
        String lang = savedLang != null ? savedLang : "en";
        Locale locale = new Locale(lang);
        TextView tvNetSalary;
        Locale.setDefault(locale);
        Configuration config = this.getResources().getConfiguration();
        config.setLocale(locale);
        Resources resources = this.getResources();
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // The configuration is updated before super.onCreate and setContentView so the layout and
        // strings load in the saved language; Locale.setDefault also changes default number and
        // date formatting for the whole process.
        resources.updateConfiguration(config, metrics);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_calculator);

        EditText etBasicSalary = (EditText) findViewById(R.id.etBasicSalary);
        EditText transport = (EditText) findViewById(R.id.etTransport);
        EditText otherAllowances = (EditText) findViewById(R.id.etOtherAllowances);
        EditText overtime = (EditText) findViewById(R.id.etOvertime);
        CheckBox cbIncludePension = (CheckBox) findViewById(R.id.cbIncludePension);
        Button btnCalculate = (Button) findViewById(R.id.btnCalculate);
        LinearLayout resultCard = (LinearLayout) findViewById(R.id.resultCard);
        tvNetSalary = (TextView) findViewById(R.id.tvNetSalary);
        TextView tvDetails = (TextView) findViewById(R.id.tvDetails);
        TextView tvSteps = (TextView) findViewById(R.id.tvSteps);
        View viewNet = this.findViewById(R.id.viewNet);
        View viewTax = this.findViewById(R.id.viewTax);
        View viewPension = this.findViewById(R.id.viewPension);
        TextView tvQuizQuestion = (TextView) findViewById(R.id.tvQuizQuestion);
        Button btnQuiz1 = (Button) findViewById(R.id.btnQuiz1);
        Button btnQuiz2 = (Button) findViewById(R.id.btnQuiz2);
        ImageButton btnOtHelp = (ImageButton) findViewById(R.id.btnOtHelp);
        ImageButton btnOtherHelp = (ImageButton) findViewById(R.id.btnOtherHelp);
        // The two help buttons and the Excel-mode button get SalaryClickListener 0 and 1, and a
        // ClickHandler that receives the basic-salary and overtime fields.
        btnOtherHelp.setOnClickListener(new SalaryClickListener(this, 0));
        ImageButton btnOpenExcelMode = (ImageButton) findViewById(R.id.btnOpenExcelMode);
        btnOpenExcelMode.setOnClickListener(new SalaryClickListener(this, 1));
        btnOtHelp.setOnClickListener(new ClickHandler(etBasicSalary, this, overtime));
        // Fills the quiz before any answer handler is attached, so the first question is already
        // visible.
        updateQuestionView(this, tvQuizQuestion, btnQuiz1, btnQuiz2);
        // One handler shared by both buttons, each wrapped with its option number, 0 or 1.
        SalaryAnswerHandler answer = new SalaryAnswerHandler(this, tvQuizQuestion, btnQuiz1, btnQuiz2);
        btnQuiz1.setOnClickListener(new QuizClickListener(0, answer));
        btnQuiz2.setOnClickListener(new QuizClickListener(1, answer));
        // All inputs and result views go to a single listener; nothing is calculated until the
        // button is tapped.
        btnCalculate.setOnClickListener(new SalaryCalculateClickListener(etBasicSalary, this, transport, otherAllowances, overtime,
                cbIncludePension, tvNetSalary, tvDetails, tvSteps, viewNet, viewTax, viewPension, resultCard));
        View btnShare = this.findViewById(R.id.btnShare);
        // The share button gets a FormulaKeyListener built with 7, this activity and the net
        // salary view.
        btnShare.setOnClickListener(new FormulaKeyListener(7, this, tvNetSalary));
    }
}
