package com.google.android.play.core.review;

/** Stand-in for Play's review ticket, handed from requestReviewFlow to launchReviewFlow. */
public final class ReviewInfo {
}
