// AdapterRowClickListener's case 11: the behaviour score sheet of the pending PAScoreCardFragment.
            case 11: {
                // The adapter's submittedSchoolsLists field holds the fragment here; both casts
                // fail if owner or that field has another type.
                PAScoreCardFragment fragment = (PAScoreCardFragment) ((SchoolsListAdapter) owner).submittedSchoolsLists;
                String cid = ((BehaviorScore) holder).getComponentID();
                // Keeps only the behaviour scores that AuditValueFilterPredicate accepts for the
                // tapped row's component ID; if none match, the sheet still opens, with an empty
                // list.
                List scores = (List) fragment.paBehaviorScoreCardResponse.getScore().stream().filter(new AuditValueFilterPredicate(cid, 8)).collect(Collectors.toList());
                // A new dialog is built on each tap and stored on the fragment, replacing any
                // earlier reference.
                fragment.behaviorScoreCardBottomSheetDialog = new BottomSheetDialog(fragment.requireActivity(), R.style.BottomSheetDialogSlideAnim);
                fragment.behaviorScoreCardBottomSheetDialog.setContentView(R.layout.bottomsheet_behavior_score_card);
                fragment.behaviorScoreCardBottomSheetDialog.setCanceledOnTouchOutside(true);
                // findViewById finds the list only after setContentView has inflated the sheet's
                // layout.
                RecyclerView scoreList = fragment.behaviorScoreCardBottomSheetDialog.findViewById(R.id.rvBehaviorScoreCard);
                scoreList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                scoreList.setAdapter(new ReportListAdapter(scores));
                fragment.behaviorScoreCardBottomSheetDialog.show();
                break;
            }
