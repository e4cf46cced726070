// Piece of app.callbacks2.ActionClickListener.onClick: its case 14, for another version of
// ObservationDashboardFragment (a yes/no question with follow-up, details, remarks, options, reason and
// summary sections) that this build does not hold; nothing constructs the listener with 14.
            case 14:
                {
                    ObservationDashboardFragment observationFragment = (ObservationDashboardFragment) target;
                    observationFragment.yesRadioButton.setChecked(false);
                    observationFragment.noRadioButton.setChecked(true);
                    observationFragment.followUpLayout.setVisibility(View.GONE);
                    observationFragment.detailsLayout.setVisibility(View.GONE);
                    observationFragment.remarksLayout.setVisibility(View.GONE);
                    observationFragment.remarksEditText.setVisibility(View.GONE);
                    observationFragment.optionsLayout.setVisibility(View.GONE);
                    observationFragment.reasonLayout.setVisibility(View.GONE);
                    observationFragment.summaryLayout.setVisibility(View.GONE);
                    observationFragment.updateResponse(observationFragment.questionId, observationFragment.responseValue);
                    return;
                }
