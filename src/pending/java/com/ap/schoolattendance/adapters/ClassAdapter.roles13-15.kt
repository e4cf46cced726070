// Pieces of ClassAdapter.kt (another build's merged adapters): roles 13 (the subjects list of SubjectsAdapter$MyViewHolder)
// and 15 (the lesson completion pickers of LessonCompletionAdaptor$MyViewHolder$$ExternalSyntheticLambda0): nothing in this
// build constructs those roles, and their holder and click classes are in src/pending (P1). Their branches of
// getItemCount, onBindViewHolder, onCreateViewHolder and the role 15 constructor, as they stood.

            13 -> {
                // Role 13 reads classList as a list of SubjectData. Unlike role 15, a null list is
                // not turned into 0 here: the !! throws, so the list must be set before the
                // RecyclerView asks for a count. An empty list gives 0.
                val subjectsList = classList as ArrayList<SubjectData>?
                if (subjectsList!!.size > 0) subjectsList.size else 0
            }

// ----
            15 -> {
                // The local classList and dataType shadow the fields with typed casts. The cast to
                // String throws when the dataType field is null, so the role 15 constructor needs
                // a non-null data argument.
                val classList =
                    classList as ArrayList<DataItems>?
                val dataType =
                    dataType as String
                // Only these six dataType values give rows; any other value gives 0 even when the
                // list is full.
                if (dataType.equals("Medium", ignoreCase = true)) {
                    // For example, dataType "medium" with a list of 5 items gives 5, and the same
                    // dataType with a null or empty list gives 0. Each of the six listed flags
                    // counts the same way.
                    if (classList != null && classList.size > 0) classList.size else 0
                } else if (dataType.equals("Classes", ignoreCase = true)) {
                    if (classList != null && classList.size > 0) classList.size else 0
                } else if (dataType.equals("Section", ignoreCase = true)) {
                    if (classList != null && classList.size > 0) classList.size else 0
                } else if (dataType.equals("Periods", ignoreCase = true)) {
                    if (classList != null && classList.size > 0) classList.size else 0
                } else if (dataType.equals("Subjects", ignoreCase = true)) {
                    if (classList != null && classList.size > 0) classList.size else 0
                } else if (dataType.equals("Lessons", ignoreCase = true)) {
                    if (classList != null && classList.size > 0) classList.size else 0
                } else 0
            }

// ----
            13 -> {
                // The holder is cast to the role 13 type that onCreateViewHolder builds for this
                // role, so a holder made for another role would fail the cast.
                val subjectsViewHolder = viewHolder as `SubjectsAdapter$MyViewHolder`
                // Here context is used only as a Context, to load the two selection drawables
                // below. A null context throws at the !! there.
                val subjectsActivity = context as Context?
                val subjectsName = subjectsViewHolder.subjectName
                val selectedItemId = subjectsViewHolder.selectedItem
                val taggedTeacherId = subjectsViewHolder.taggedTeacherId
                // Items are typed as nullable, but each read uses !!, so a null entry or a
                // position outside the list throws rather than binding an empty row.
                val subjectsList = classList as ArrayList<SubjectData?>?
                subjectsName.text = subjectsList!![position]!!.subjectName
                // dataType "Y" hides the selection mark. In both modes the "Tagged to" line is
                // hidden when taggedTeacherId is null or empty.
                if ((dataType as String).equals("Y", ignoreCase = true)) {
                    selectedItemId.visibility = View.GONE
                    // This is set back to visible on each bind because holders are recycled.
                    // Without it, a row whose line was hidden for an empty id would stay hidden
                    // when reused for an item that has one.
                    taggedTeacherId.visibility = View.VISIBLE
                    if (subjectsList[position]!!.taggedTeacherId != null && !subjectsList[position]!!.taggedTeacherId!!.equals(
                            "",
                            ignoreCase = true
                        )
                    ) {
                        // A taggedTeacherId of "T7" reads "Tagged to T7". The id is shown as
                        // stored, without trimming, so a value made only of spaces still shows.
                        taggedTeacherId.text = "Tagged to " + subjectsList[position]!!.taggedTeacherId
                    } else {
                        taggedTeacherId.visibility = View.GONE
                    }
                } else {
                    selectedItemId.visibility = View.VISIBLE
                    // The same recycling reason holds as in the "Y" branch. Both views are made
                    // visible first, and then only the tag line may be hidden.
                    taggedTeacherId.visibility = View.VISIBLE
                    if (subjectsList[position]!!.taggedTeacherId != null && !subjectsList[position]!!.taggedTeacherId!!.equals(
                            "",
                            ignoreCase = true
                        )
                    ) {
                        taggedTeacherId.text = "Tagged to " + subjectsList[position]!!.taggedTeacherId
                    } else {
                        taggedTeacherId.visibility = View.GONE
                    }
                }
                // The icon is set in both modes, even while selectedItemId is gone. isSelected
                // true gives the white check circle, and false gives the plain circular
                // background.
                if (subjectsList[position]!!.isSelected) {
                    selectedItemId.setImageDrawable(subjectsActivity!!.getDrawable(R.drawable.check_circle_white))
                } else {
                    selectedItemId.setImageDrawable(subjectsActivity!!.getDrawable(R.drawable.circular_bg))
                }
            }

// ----
            15 -> {
                // Here mClickListener supplies the Context used for drawables and colours, and the
                // click listener is read from context further down, matching how the constructor
                // fills them.
                val lessonCompletionViewHolder = viewHolder as `LessonCompletionAdaptor$MyViewHolder`
                // Items are read with !!, so a null list, a null entry or an out-of-range position
                // throws.
                val dataItemsList = classList as ArrayList<DataItems?>?
                val dataItemsActivity = mClickListener as Context?
                val flag = dataType as String
                // All six flags bind the same way. A selected item gets white text, the selected
                // icon and the filled card; the others get black text and the unselected card.
                if (flag.equals("Medium", ignoreCase = true)) {
                    val dataName = lessonCompletionViewHolder.dataName
                    val dataItemCv = lessonCompletionViewHolder.dataItemCv
                    val imgDataItem = lessonCompletionViewHolder.imageDataItem
                    dataName.text = dataItemsList!![position]!!.itemName
                    // The default icon is set before the selection check, so a recycled holder
                    // that last showed a selected item starts from the unselected icon. The else
                    // branch relies on this and leaves the icon alone.
                    imgDataItem.setImageDrawable(dataItemsActivity!!.getDrawable(R.drawable.exam_type_icon))
                    if (dataItemsList[position]!!.isSelected) {
                        imgDataItem.setImageDrawable(dataItemsActivity.getDrawable(R.drawable.exam_type_selected_icon))
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.white))
                        // Text colour and card background are set in both branches, so neither
                        // carries over from an earlier bind of this holder.
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg)
                    } else {
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected)
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.black))
                    }
                } else if (flag.equals("Classes", ignoreCase = true)) {
                    val dataName = lessonCompletionViewHolder.dataName
                    val dataItemCv = lessonCompletionViewHolder.dataItemCv
                    val imgDataItem = lessonCompletionViewHolder.imageDataItem
                    // These are the same steps as Medium. Only the order of the colour and icon
                    // calls differs, and each call sets a separate property.
                    dataName.text = dataItemsList!![position]!!.itemName
                    imgDataItem.setImageDrawable(dataItemsActivity!!.getDrawable(R.drawable.exam_type_icon))
                    if (dataItemsList[position]!!.isSelected) {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.white))
                        imgDataItem.setImageDrawable(dataItemsActivity.getDrawable(R.drawable.exam_type_selected_icon))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg)
                    } else {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.black))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected)
                    }
                } else if (flag.equals("Section", ignoreCase = true)) {
                    val dataName = lessonCompletionViewHolder.dataName
                    val dataItemCv = lessonCompletionViewHolder.dataItemCv
                    val imgDataItem = lessonCompletionViewHolder.imageDataItem
                    dataName.text = dataItemsList!![position]!!.itemName
                    imgDataItem.setImageDrawable(dataItemsActivity!!.getDrawable(R.drawable.exam_type_icon))
                    if (dataItemsList[position]!!.isSelected) {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.white))
                        imgDataItem.setImageDrawable(dataItemsActivity.getDrawable(R.drawable.exam_type_selected_icon))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg)
                    } else {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.black))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected)
                    }
                } else if (flag.equals("Periods", ignoreCase = true)) {
                    val dataName = lessonCompletionViewHolder.dataName
                    val dataItemCv = lessonCompletionViewHolder.dataItemCv
                    val imgDataItem = lessonCompletionViewHolder.imageDataItem
                    dataName.text = dataItemsList!![position]!!.itemName
                    imgDataItem.setImageDrawable(dataItemsActivity!!.getDrawable(R.drawable.exam_type_icon))
                    if (dataItemsList[position]!!.isSelected) {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.white))
                        imgDataItem.setImageDrawable(dataItemsActivity.getDrawable(R.drawable.exam_type_selected_icon))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg)
                    } else {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.black))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected)
                    }
                } else if (flag.equals("Subjects", ignoreCase = true)) {
                    val dataName = lessonCompletionViewHolder.dataName
                    val dataItemCv = lessonCompletionViewHolder.dataItemCv
                    val imgDataItem = lessonCompletionViewHolder.imageDataItem
                    dataName.text = dataItemsList!![position]!!.itemName
                    imgDataItem.setImageDrawable(dataItemsActivity!!.getDrawable(R.drawable.exam_type_icon))
                    if (dataItemsList[position]!!.isSelected) {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.white))
                        imgDataItem.setImageDrawable(dataItemsActivity.getDrawable(R.drawable.exam_type_selected_icon))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg)
                    } else {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.black))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected)
                    }
                } else if (flag.equals("Lessons", ignoreCase = true)) {
                    val dataName = lessonCompletionViewHolder.dataName
                    val dataItemCv = lessonCompletionViewHolder.dataItemCv
                    val imgDataItem = lessonCompletionViewHolder.imageDataItem
                    dataName.text = dataItemsList!![position]!!.itemName
                    imgDataItem.setImageDrawable(dataItemsActivity!!.getDrawable(R.drawable.exam_type_icon))
                    if (dataItemsList[position]!!.isSelected) {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.white))
                        imgDataItem.setImageDrawable(dataItemsActivity.getDrawable(R.drawable.exam_type_selected_icon))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_bg)
                    } else {
                        dataName.setTextColor(dataItemsActivity.resources.getColor(R.color.black))
                        dataItemCv.setBackgroundResource(R.drawable.data_item_card_unselected)
                    }
                }
                // This runs after the flag branches whatever the flag is. With an unlisted flag
                // getItemCount is 0, so no row is bound here.
                val mItemClickListener =
                    context as `LessonCompletionAdaptor$ItemClickListener`?
                val pos = lessonCompletionViewHolder.adapterPosition
                val dataCV = lessonCompletionViewHolder.dataItemCv
                // itemId and itemName are likewise copied now from the item at the bound position,
                // so later edits to that item reach the listener only after a rebind.
                val itemId = dataItemsList!![position]!!.itemId
                val itemName = dataItemsList[position]!!.itemName
                // Each bind installs a new listener, replacing any that an earlier bind set on
                // this recycled view.
                viewHolder.itemView.setOnClickListener(`LessonCompletionAdaptor$MyViewHolder$$ExternalSyntheticLambda0`(
                    lessonCompletionViewHolder,
                    mItemClickListener,
                    pos,
                    dataCV,
                    itemId,
                    itemName
                ))
            }

// ----
            13 -> {
                // The parent is passed so the root's layout params resolve against the
                // RecyclerView. attachToRoot false leaves adding the view to the RecyclerView
                // itself.
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.subject_item, viewGroup, false)
                // The role 13 holder receives this adapter as well as the inflated view.
                `SubjectsAdapter$MyViewHolder`(this, view)
            }

// ----
            15 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.exam_marks_selection_item, viewGroup, false)
                // The role 15 holder also receives this adapter. onBindViewHolder later casts the
                // holder back to this type.
                val lessonCompletionViewHolder = `LessonCompletionAdaptor$MyViewHolder`(this, view)
                lessonCompletionViewHolder
            }

// ----
    /**
     * classId 15. dataType must be Medium, Classes, Section, Periods, Subjects or Lessons, in any
     * case, or getItemCount returns 0. context holds the click listener handed to each row.
     */
    constructor(data: String?, dataItemsList: ArrayList<*>?, itemsActivity: Context?, type: `LessonCompletionAdaptor$ItemClickListener`?) : this(15) {
        // Argument names and fields do not line up by name: data becomes dataType and the list
        // becomes classList.
        dataType = data
        classList = dataItemsList
        // itemsActivity is stored in mClickListener, which role 15 binding reads as the Context
        // for drawables and colours, and type goes into context, so the two assignments must
        // change together.
        mClickListener = itemsActivity
        context = type
    }
