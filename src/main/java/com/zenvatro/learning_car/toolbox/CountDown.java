package com.zenvatro.learning_car.toolbox;

/**
 * Type of BaseQuestionActivity's countDown field; the exam's timer itself is
 * QuestionActivity.MyCounter.
 */
public class CountDown {
}
