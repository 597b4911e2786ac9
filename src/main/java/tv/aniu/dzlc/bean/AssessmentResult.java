package tv.aniu.dzlc.bean;

/**
 * The user's risk assessment result; its presence alone tells that the assessment is done.
 */
public class AssessmentResult {
}
