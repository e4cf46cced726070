package fenronia;

/**
 * The screen that approves vocational trainers' profiles (VocationalTrainerProfileApprovalActivity),
 * as DesignationAdapter and its row clicks hold it.
 */
public interface ApprovalActivityRef {
}
