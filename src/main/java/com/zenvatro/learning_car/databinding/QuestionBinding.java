/*
 * Gives typed references to the views of the question layout, so callers can reach them without
 * doing their own ID lookups. An instance comes from inflate, which builds the tree from
 * R.layout.question, or from bind, which takes an already inflated tree; both routes end in bind,
 * and bind is the only caller of the private constructor. bind looks up each view by ID in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * ID, so a returned binding never holds a null view. The view with ID header is wrapped in its own
 * HeaderQuestionBinding, and the root must be a LinearLayout, which is exposed both through
 * getRoot and as layoutMain.
 */
package com.zenvatro.learning_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.learning_car.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree it was built from; to work with a new tree, call bind or inflate again.
 */
public final class QuestionBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts it to LinearLayout, so a layout with any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLNavigation;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout08;

  @NonNull
  public final LinearLayout LinearLayout11;

  @NonNull
  public final ImageView QuestionImage;

  @NonNull
  public final CheckBox answer1Box;

  @NonNull
  public final TextView answer1Txt;

  @NonNull
  public final CheckBox answer2Box;

  @NonNull
  public final TextView answer2Txt;

  @NonNull
  public final CheckBox answer3Box;

  @NonNull
  public final TextView answer3Txt;

  @NonNull
  public final Button auswerten;

  @NonNull
  public final TextView code;

  @NonNull
  public final EditText etAnswer1UserAnswer;

  @NonNull
  public final EditText etAnswer2UserAnswer;

  /**
   * A nested binding for the view with ID header, built by HeaderQuestionBinding.bind; the
   * header's own children are reached through this object rather than as fields of this class.
   */
  @NonNull
  public final HeaderQuestionBinding header;

  @NonNull
  public final LinearLayout headerbox;

  /**
   * The same object as rootView: bind takes it from the root itself instead of looking it up by
   * ID, so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final LinearLayout llAnswer1;

  @NonNull
  public final LinearLayout llAnswer2;

  @NonNull
  public final LinearLayout llAnswer3;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llTextAnswerResult;

  @NonNull
  public final LinearLayout llTextCorrectAnswer;

  @NonNull
  public final LinearLayout llTextCorrectAnswerDetail;

  @NonNull
  public final LinearLayout llTextUserAnswer;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView points;

  /**
   * prefixTxt and tvprefix are separate TextViews with the IDs prefix_txt and tvprefix; a change
   * meant for one does not reach the other.
   */
  @NonNull
  public final TextView prefixTxt;

  @NonNull
  public final Button previous;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final Button result;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAnswer1CorrectAnswer;

  @NonNull
  public final TextView tvAnswer2CorrectAnswer;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvFreit1CorrectAnswer;

  @NonNull
  public final TextView tvFreit1UserAnswer;

  @NonNull
  public final TextView tvFreit2CorrectAnswer;

  @NonNull
  public final TextView tvFreit2UserAnswer;

  @NonNull
  public final TextView tvFreit3CorrectAnswer;

  @NonNull
  public final TextView tvFreit3UserAnswer;

  @NonNull
  public final TextView tvGivenAnswer;

  @NonNull
  public final TextView tvprefix;

  private QuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLNavigation,
      @NonNull LinearLayout LinearLayout02, @NonNull LinearLayout LinearLayout03,
      @NonNull LinearLayout LinearLayout08, @NonNull LinearLayout LinearLayout11,
      @NonNull ImageView QuestionImage, @NonNull CheckBox answer1Box, @NonNull TextView answer1Txt,
      @NonNull CheckBox answer2Box, @NonNull TextView answer2Txt, @NonNull CheckBox answer3Box,
      @NonNull TextView answer3Txt, @NonNull Button auswerten, @NonNull TextView code,
      @NonNull EditText etAnswer1UserAnswer, @NonNull EditText etAnswer2UserAnswer,
      @NonNull HeaderQuestionBinding header, @NonNull LinearLayout headerbox,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout llAdView,
      @NonNull LinearLayout llAnswer1, @NonNull LinearLayout llAnswer2,
      @NonNull LinearLayout llAnswer3, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llTextAnswerResult, @NonNull LinearLayout llTextCorrectAnswer,
      @NonNull LinearLayout llTextCorrectAnswerDetail, @NonNull LinearLayout llTextUserAnswer,
      @NonNull Button next, @NonNull TextView points, @NonNull TextView prefixTxt,
      @NonNull Button previous, @NonNull TextView question, @NonNull TextView questionNo,
      @NonNull Button result, @NonNull ScrollView scrollview,
      @NonNull TextView tvAnswer1CorrectAnswer, @NonNull TextView tvAnswer2CorrectAnswer,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvCountDown,
      @NonNull TextView tvFreit1CorrectAnswer, @NonNull TextView tvFreit1UserAnswer,
      @NonNull TextView tvFreit2CorrectAnswer, @NonNull TextView tvFreit2UserAnswer,
      @NonNull TextView tvFreit3CorrectAnswer, @NonNull TextView tvFreit3UserAnswer,
      @NonNull TextView tvGivenAnswer, @NonNull TextView tvprefix) {
    this.rootView = rootView;
    this.LLNavigation = LLNavigation;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout08 = LinearLayout08;
    this.LinearLayout11 = LinearLayout11;
    this.QuestionImage = QuestionImage;
    this.answer1Box = answer1Box;
    this.answer1Txt = answer1Txt;
    this.answer2Box = answer2Box;
    this.answer2Txt = answer2Txt;
    this.answer3Box = answer3Box;
    this.answer3Txt = answer3Txt;
    this.auswerten = auswerten;
    this.code = code;
    this.etAnswer1UserAnswer = etAnswer1UserAnswer;
    this.etAnswer2UserAnswer = etAnswer2UserAnswer;
    this.header = header;
    this.headerbox = headerbox;
    this.layoutMain = layoutMain;
    this.llAdView = llAdView;
    this.llAnswer1 = llAnswer1;
    this.llAnswer2 = llAnswer2;
    this.llAnswer3 = llAnswer3;
    this.llImage = llImage;
    this.llTextAnswerResult = llTextAnswerResult;
    this.llTextCorrectAnswer = llTextCorrectAnswer;
    this.llTextCorrectAnswerDetail = llTextCorrectAnswerDetail;
    this.llTextUserAnswer = llTextUserAnswer;
    this.next = next;
    this.points = points;
    this.prefixTxt = prefixTxt;
    this.previous = previous;
    this.question = question;
    this.questionNo = questionNo;
    this.result = result;
    this.scrollview = scrollview;
    this.tvAnswer1CorrectAnswer = tvAnswer1CorrectAnswer;
    this.tvAnswer2CorrectAnswer = tvAnswer2CorrectAnswer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCountDown = tvCountDown;
    this.tvFreit1CorrectAnswer = tvFreit1CorrectAnswer;
    this.tvFreit1UserAnswer = tvFreit1UserAnswer;
    this.tvFreit2CorrectAnswer = tvFreit2CorrectAnswer;
    this.tvFreit2UserAnswer = tvFreit2UserAnswer;
    this.tvFreit3CorrectAnswer = tvFreit3CorrectAnswer;
    this.tvFreit3UserAnswer = tvFreit3UserAnswer;
    this.tvGivenAnswer = tvGivenAnswer;
    this.tvprefix = tvprefix;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the top of the bound tree and the
   * view to add to or show in a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built without a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can supply layout params for the root; the
   * inflater is always told not to attach, and attaching is left to the addView below.
   */
  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the inflated
    // LinearLayout, because an inflater that attaches returns the parent rather than the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads check their views only inside bind, so a freshly inflated tree and one passed
    // to bind directly go through the same lookups and the same failure.
    return bind(root);
  }

  /**
   * findChildViewById searches only the views below rootView, never rootView itself, and each
   * lookup must succeed before the next one runs. Example: if llImage is absent, every lookup
   * before it succeeds, id is left at R.id.llImage, the views after it such as next are never
   * searched, and the error names llImage.
   */
  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block works as an early exit. A full success returns from inside it, so the code
    // after the block runs only when a break has left id set to the ID that failed.
    missingId: {
      id = R.id.LL_Navigation;
      LinearLayout LLNavigation = ViewBindings.findChildViewById(rootView, id);
      if (LLNavigation == null) {
        break missingId;
      }

      id = R.id.LinearLayout02;
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.LinearLayout03;
      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout08;
      LinearLayout LinearLayout08 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout08 == null) {
        break missingId;
      }

      id = R.id.LinearLayout11;
      LinearLayout LinearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout11 == null) {
        break missingId;
      }

      id = R.id.QuestionImage;
      ImageView QuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (QuestionImage == null) {
        break missingId;
      }

      id = R.id.answer1_box;
      CheckBox answer1Box = ViewBindings.findChildViewById(rootView, id);
      if (answer1Box == null) {
        break missingId;
      }

      id = R.id.answer1_txt;
      TextView answer1Txt = ViewBindings.findChildViewById(rootView, id);
      if (answer1Txt == null) {
        break missingId;
      }

      id = R.id.answer2_box;
      CheckBox answer2Box = ViewBindings.findChildViewById(rootView, id);
      if (answer2Box == null) {
        break missingId;
      }

      id = R.id.answer2_txt;
      TextView answer2Txt = ViewBindings.findChildViewById(rootView, id);
      if (answer2Txt == null) {
        break missingId;
      }

      id = R.id.answer3_box;
      CheckBox answer3Box = ViewBindings.findChildViewById(rootView, id);
      if (answer3Box == null) {
        break missingId;
      }

      id = R.id.answer3_txt;
      TextView answer3Txt = ViewBindings.findChildViewById(rootView, id);
      if (answer3Txt == null) {
        break missingId;
      }

      id = R.id.auswerten;
      Button auswerten = ViewBindings.findChildViewById(rootView, id);
      if (auswerten == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.etAnswer1UserAnswer;
      EditText etAnswer1UserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer1UserAnswer == null) {
        break missingId;
      }

      id = R.id.etAnswer2UserAnswer;
      EditText etAnswer2UserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer2UserAnswer == null) {
        break missingId;
      }

      // Looked up as a plain View, because its children are exposed through a separate
      // HeaderQuestionBinding and not as typed fields here.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped right after its null check, before the remaining lookups. Anything
      // HeaderQuestionBinding.bind throws passes out of this method unchanged and does not go
      // through the missingId path.
      HeaderQuestionBinding binding_header = HeaderQuestionBinding.bind(header);

      id = R.id.headerbox;
      LinearLayout headerbox = ViewBindings.findChildViewById(rootView, id);
      if (headerbox == null) {
        break missingId;
      }

      // Cast instead of looked up: the root is not its own child, so findChildViewById would never
      // find it. The constructor call below casts rootView the same way.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.llAdView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llAnswer1;
      LinearLayout llAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer1 == null) {
        break missingId;
      }

      id = R.id.llAnswer2;
      LinearLayout llAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer2 == null) {
        break missingId;
      }

      id = R.id.llAnswer3;
      LinearLayout llAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer3 == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llTextAnswerResult;
      LinearLayout llTextAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (llTextAnswerResult == null) {
        break missingId;
      }

      id = R.id.llTextCorrectAnswer;
      LinearLayout llTextCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llTextCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.llTextCorrectAnswerDetail;
      LinearLayout llTextCorrectAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTextCorrectAnswerDetail == null) {
        break missingId;
      }

      id = R.id.llTextUserAnswer;
      LinearLayout llTextUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llTextUserAnswer == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.prefix_txt;
      TextView prefixTxt = ViewBindings.findChildViewById(rootView, id);
      if (prefixTxt == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_no;
      TextView questionNo = ViewBindings.findChildViewById(rootView, id);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.result;
      Button result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvAnswer1CorrectAnswer;
      TextView tvAnswer1CorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1CorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswer2CorrectAnswer;
      TextView tvAnswer2CorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2CorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvFreit1CorrectAnswer;
      TextView tvFreit1CorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreit1CorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvFreit1UserAnswer;
      TextView tvFreit1UserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreit1UserAnswer == null) {
        break missingId;
      }

      id = R.id.tvFreit2CorrectAnswer;
      TextView tvFreit2CorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreit2CorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvFreit2UserAnswer;
      TextView tvFreit2UserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreit2UserAnswer == null) {
        break missingId;
      }

      id = R.id.tvFreit3CorrectAnswer;
      TextView tvFreit3CorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreit3CorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvFreit3UserAnswer;
      TextView tvFreit3UserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFreit3UserAnswer == null) {
        break missingId;
      }

      id = R.id.tvGivenAnswer;
      TextView tvGivenAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvGivenAnswer == null) {
        break missingId;
      }

      id = R.id.tvprefix;
      TextView tvprefix = ViewBindings.findChildViewById(rootView, id);
      if (tvprefix == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments must follow the constructor's
      // parameter order exactly, because many neighbouring parameters share a type, and swapping
      // two of them would still compile.
      return new QuestionBinding((LinearLayout) rootView, LLNavigation, LinearLayout02,
          LinearLayout03, LinearLayout08, LinearLayout11, QuestionImage, answer1Box, answer1Txt,
          answer2Box, answer2Txt, answer3Box, answer3Txt, auswerten, code, etAnswer1UserAnswer,
          etAnswer2UserAnswer, binding_header, headerbox, layoutMain, llAdView, llAnswer1,
          llAnswer2, llAnswer3, llImage, llTextAnswerResult, llTextCorrectAnswer,
          llTextCorrectAnswerDetail, llTextUserAnswer, next, points, prefixTxt, previous, question,
          questionNo, result, scrollview, tvAnswer1CorrectAnswer, tvAnswer2CorrectAnswer,
          tvCorrectAnswer, tvCountDown, tvFreit1CorrectAnswer, tvFreit1UserAnswer,
          tvFreit2CorrectAnswer, tvFreit2UserAnswer, tvFreit3CorrectAnswer, tvFreit3UserAnswer,
          tvGivenAnswer, tvprefix);
    }
    // getResourceName returns the full resource name. For example, a missing next button gives
    // "Missing required view with ID: com.zenvatro.learning_car:id/next". If id is unknown to
    // the resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the @NonNull result of bind, and of both inflate
    // overloads that go through it, holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
