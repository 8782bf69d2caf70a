#!/usr/bin/env python3
"""Links the source files that are built into the staged source root.

The build compiles what tools/staged/*.txt name: one path a line, relative to src/main/java,
a file or a folder (taken whole); a line that starts with '-' leaves that path out again;
'#' starts a comment.

usage: stage-sources.py PROJECT_DIR STAGED_DIR
"""
import glob, os, shutil, sys

project, staged = sys.argv[1:3]
java = os.path.join(project, 'src', 'main', 'java')
take, leave = [], []
for lst in sorted(glob.glob(os.path.join(project, 'tools', 'staged', '*.txt'))):
    for line in open(lst, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            (leave if line.startswith('-') else take).append(line.lstrip('-').strip().rstrip('/'))


def files(rel):
    path = os.path.join(java, rel)
    if os.path.isfile(path):
        return [rel]
    if not os.path.isdir(path):
        sys.exit('stage-sources: no such path in src/main/java: ' + rel)
    return [os.path.relpath(os.path.join(d, f), java) for d, _, fs in os.walk(path) for f in fs]


out = set()
for rel in take:
    out.update(f for f in files(rel) if f.endswith(('.kt', '.java')))
for rel in leave:
    out.difference_update(files(rel))
shutil.rmtree(staged, ignore_errors=True)
for rel in sorted(out):
    dst = os.path.join(staged, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(java, rel), dst)
print('[stage-sources] %d source files staged in %s' % (len(out), staged))
