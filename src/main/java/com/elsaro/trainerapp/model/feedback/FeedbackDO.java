/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.elsaro.trainerapp.model.feedback;

public class FeedbackDO{
}
