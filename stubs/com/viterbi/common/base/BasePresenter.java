/*
 * Stand-in for com.viterbi.common.base.BasePresenter of an outside library that no registry
 * serves. The app names it only as a type argument.
 */
package com.viterbi.common.base;

public interface BasePresenter {
}
