package com.seltatix.NomNomCoreSDK.Models;

/**
 * Feedback form values. The defaults are an empty comment, rating 5, category and priority 0, no
 * email, and non-anonymous.
 */
public class Feedback {
    
    /**
     * The body of this feedback
     */
    private String comment = "";
    
    /**
     * The rating given by the user
     */
    private int rating = 5;
    
    /**
     * The type of feedback
     */
    private int category = 0;
    
    /**
     * The user's email address
     */
    private String contactEmail = null;
    
    /**
     * The priority of this feedback
     */
    private int priority = 0;
    
    /**
     * Flag to indicate if this submission is from an anonymous user
     */
    private boolean anonymous = false;
}
