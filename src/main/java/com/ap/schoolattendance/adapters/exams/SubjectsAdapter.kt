/*
 * Shows a list of subject mark records in a RecyclerView by inflating marks_list_item rows and
 * filling each one with the subject name, marks, totals, grade and highest marks. A tap on a row
 * goes through its PostViewHolder to the adapter's SubjectOnItemClick listener, along with the
 * row's adapter position. The subject-name cell gets highlight colours when its position equals
 * selectedItemPosition and default colours otherwise. The row count and the bound data both come
 * from the posts list given to the constructor.
 */
package com.ap.schoolattendance.adapters.exams

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.Subjects

class SubjectsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept as given and is not copied, so every call to getItemCount and
     * onBindViewHolder reads its current contents.
     */
    lateinit var posts: ArrayList<Subjects>
    private lateinit var context: Context
    /**
     * This is the row whose subject name is drawn highlighted. NO_POSITION is -1 and matches no
     * row, so each row starts in the default colours.
     */
    private var selectedItemPosition = RecyclerView.NO_POSITION
    lateinit var listener: SubjectOnItemClick

    constructor(
        context: Context,
        posts: ArrayList<Subjects>,
        listener: SubjectOnItemClick
    ) : super() {
        this.context = context
        this.posts = posts
        this.listener = listener
        selectedItemPosition = RecyclerView.NO_POSITION
    }

    /**
     * The receiver gets the adapter position of the row that was tapped.
     */
    interface SubjectOnItemClick {
        fun onItemClick(position: Int)
    }

    /**
     * The holder keeps a reference to the adapter so its click can reach the adapter's listener,
     * and it looks up its views once for each inflated row.
     */
    class PostViewHolder(private val adapter: SubjectsAdapter, itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var subjectName: TextView
        var marks: TextView
        var totalMarks: TextView
        var highestTotalMarks: TextView
        var gradeTv: TextView
        var highestMarksTv: TextView

        init {
            subjectName = itemView.findViewById(R.id.subjectName)
            marks = itemView.findViewById(R.id.marksTv)
            totalMarks = itemView.findViewById(R.id.totalMarksTv)
            highestTotalMarks = itemView.findViewById(R.id.highestTotalMarks)
            gradeTv = itemView.findViewById(R.id.gradeTv)
            highestMarksTv = itemView.findViewById(R.id.highestMarksTv)
            itemView.setOnClickListener { v -> onClick(v) }
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION (-1) when the row has been removed or is waiting for
            // layout, and that value is passed on unchanged.
            adapter.listener.onItemClick(adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.marks_list_item, parent, false)

        return PostViewHolder(this, view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates PostViewHolder.
        val viewHolder: PostViewHolder = holder as PostViewHolder
        val posts = posts[position]
        val subjNames = viewHolder.subjectName
        subjNames.text = posts.subject_Name
        viewHolder.marks.text = posts.marks
        // Totals get a "/ " prefix, so marks "45" and total "50" show as "45" and "/ 50".
        viewHolder.totalMarks.text = "/ " + posts.totalMarks
        viewHolder.highestTotalMarks.text = "/ " + posts.totalMarks
        viewHolder.gradeTv.text = posts.grade
        viewHolder.highestMarksTv.text = posts.highest_Marks
        subjNames.setBackgroundColor(context.resources.getColor(R.color.grey))
        subjNames.setTextColor(context.resources.getColor(R.color.lite_brown_1))
        // Recycled rows keep the colours from their last position, so both branches set the
        // background and text colour explicitly.
        if (position == selectedItemPosition) {
            subjNames.setBackgroundColor(context.resources.getColor(R.color.lite_brown_1))
            subjNames.setTextColor(context.resources.getColor(R.color.white))
        } else {
            subjNames.setBackgroundColor(context.resources.getColor(R.color.grey))
            subjNames.setTextColor(context.resources.getColor(R.color.lite_brown_1))
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }
}
